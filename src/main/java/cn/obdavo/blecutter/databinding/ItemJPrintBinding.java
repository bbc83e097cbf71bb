/*
 * Holds the views and the bound variable for a row that shows a discovered network service's name
 * and host. A subclass implements setServiceInfo and decides when the views are refreshed. The
 * constructor only keeps the views passed in, so their argument order must match the order the
 * subclass extracts them.
 */
package cn.obdavo.blecutter.databinding;

import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJPrintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceInfoLayout;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView serviceNameText;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public NsdServiceInfo mServiceInfo;

  public ItemJPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceInfoLayout, TextView hostText, TextView serviceNameText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoLayout = deviceInfoLayout;
    this.hostText = hostText;
    this.serviceNameText = serviceNameText;
    this.rootLayout = rootLayout;
  }

  /**
   * The shown implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setServiceInfo(@Nullable NsdServiceInfo serviceInfo);
}
