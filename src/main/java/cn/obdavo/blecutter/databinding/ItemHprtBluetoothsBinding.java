/*
 * Declares the views of one scanned device row, a name text, an address text and a connect button,
 * and the BleDevice they show; the subclass implements setDevice and fills the texts.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.clj.fastble.data.BleDevice;

/**
 * One BLE printer found by the scan: name, address and a connect button.
 */
public abstract class ItemHprtBluetoothsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  /**
   * Set through setDevice, which also marks the row for rebinding; a direct write to the field
   * does not.
   */
  @Bindable
  public BleDevice mDevice;

  public ItemHprtBluetoothsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btnConnect
      , TextView deviceMac
      , TextView deviceName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
  }

  public abstract void setDevice(@Nullable BleDevice device);
}
