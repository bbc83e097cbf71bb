/*
 * Abstract binding for a row that shows a Bluetooth device. It holds the icon, name and address
 * views, plus the bindable device and theme that the generated subclass writes into them.
 * Subclasses pass the views to the constructor and implement both setters.
 */
package cn.obdavo.blecutter.databinding;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

/**
 * One row of the cutter picker: icon, device name and address.
 */
public abstract class ItemBluetoothsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceIv;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final TextView deviceMac;
    /**
     * The subclass's executeBindings reads this to fill the name and address texts.
     */
    @Bindable
    public BluetoothDevice mBleDev;
    /**
     * Supplies the text colours of the name and the address.
     */
    @Bindable
    public AppThemeBean mAppTheme;

    public ItemBluetoothsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView deviceIv, TextView deviceName, TextView deviceMac) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceIv = deviceIv;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
    }

    public abstract void setBleDev(@Nullable BluetoothDevice bleDev);

    public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
