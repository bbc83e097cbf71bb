/*
 * Writes a BleDevice's name and address into a row's two text views. setDevice sets dirty bit 0x1
 * and invalidateAll sets 0x2; executeBindings takes and clears the bits under the lock and
 * rewrites both texts when either bit is set. The device is not observed, so onFieldChange always
 * returns false and a change inside the same device object shows only after setDevice or
 * invalidateAll.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One BLE printer found by the scan: name, address and a connect button.
 */
public class ItemHprtBluetoothsBindingImpl extends ItemHprtBluetoothsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemHprtBluetoothsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, name at 1, address at 2 and button at 3; the button gets no bound
        // value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHprtBluetoothsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deviceName.setTag(null);
        this.deviceMac.setTag(null);
        this.btnConnect.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id returns false so the caller knows it is not a
        // variable of this row.
        if (5 == variableId) {
            setDevice((com.clj.fastble.data.BleDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.clj.fastble.data.BleDevice device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps a setDevice call made during the pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.clj.fastble.data.BleDevice device = mDevice;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null device leaves both texts as they were.
            if (device != null) {
                // getName() and getMac() are the accessors HprtBluetoothsAdapter logs as d() and c().
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, device.getName());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceMac, java.lang.String.valueOf(device.getMac()));
            }
        }
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
