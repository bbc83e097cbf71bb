/*
 * Declares the views of one printer row, a name text, an address text and a connect button, and
 * the CP4Printer they show; the subclass implements setPrinter and fills the texts.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hprt.cp4lib.CP4Printer;

/**
 * One HPRT printer found by the search: name, address and a connect button.
 */
public abstract class ItemHprtBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  /**
   * Set through setPrinter, which also marks the row for rebinding; a direct write to the field
   * does not.
   */
  @Bindable
  public CP4Printer mPrinter;

  public ItemHprtBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnConnect
      , TextView deviceMac
      , TextView deviceName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
  }

  public abstract void setPrinter(@Nullable CP4Printer printer);
}
