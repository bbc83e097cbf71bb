/*
 * Applies a Bluetooth device and a theme bean to one device row. setBleDev and setAppTheme, or
 * setVariable with ids 5 and 173, store the value, raise a dirty bit and request a rebind. The
 * theme is also observed as local field 0, so its own property changes raise the theme bit through
 * onFieldChange. executeBindings copies the device name and address into the two texts and applies
 * the theme's left and right colours to them. Each step runs only when its bit or the full-refresh
 * bit is set and its value is not null.
 */
package cn.obdavo.blecutter.databinding;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class ItemBluetoothsBindingImpl extends ItemBluetoothsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the bindings array, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.device_iv, 1);
        sViewsWithIds.put(R.id.device_name, 2);
        sViewsWithIds.put(R.id.device_mac, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemBluetoothsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, then the icon, name and address found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBluetoothsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so the theme can be registered for change callbacks at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x4, above the device bit 0x1 and the theme bit 0x2, and both
                // masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setBleDev((android.bluetooth.BluetoothDevice) variable);
        }
        else if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBleDev(@Nullable BluetoothDevice bleDev) {
        // The device is not registered as an observable, so only another set or an invalidate
        // brings its new values to the row.
        this.mBleDev = bleDev;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAppTheme(@Nullable AppThemeBean appTheme) {
        // Registers the new theme at local field 0 before storing it, which replaces any listener
        // on the previous theme, so the new theme's property changes reach onFieldChange.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the observed theme marks the theme bit, and returning true tells the
        // framework to rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.bluetooth.BluetoothDevice bleDev = mBleDev;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        // 0x1 device, 0x2 theme, 0x4 full refresh.
        if ((dirtyFlags & 0x5L) != 0 && bleDev != null) {
            // Example: flags 0x2 (theme only) give 0x2 & 0x5 == 0, so the texts are left alone. A
            // null device also skips this block and keeps the texts already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, bleDev.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceMac, bleDev.getAddress());
        }
        if ((dirtyFlags & 0x6L) != 0 && appTheme != null) {
            // A null theme skips these calls, so the views keep whatever colours they already had.
            BindingAdapters.setTextColor(this.deviceName, appTheme.getDeviceItemLeftTextColor());
            BindingAdapters.setTextColor(this.deviceMac, appTheme.getDeviceItemRightTextColor());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
