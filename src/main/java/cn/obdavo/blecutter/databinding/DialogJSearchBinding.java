package cn.obdavo.blecutter.databinding;

import android.net.nsd.NsdServiceInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Views of the J printer network search dialog: device list with cancel and start buttons. The
 * service list is only stored; JPrintSearchDialog fills the list adapter itself.
 */
public abstract class DialogJSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final RecyclerView rvDevices;

  @Bindable
  public List<NsdServiceInfo> mServiceList;

  public DialogJSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnCancel
      , AppCompatButton btnStart
      , RecyclerView rvDevices
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.rvDevices = rvDevices;
  }

  public abstract void setServiceList(@Nullable List<NsdServiceInfo> serviceList);
}
