/*
 * Holds the service list for the network search dialog and maps its three views by id.
 * setServiceList stores the list, sets bit 0x1 and requests a rebind, but executeBindings only
 * clears the flags, so no view is changed by it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

/**
 * Views of the J printer network search dialog: device list with cancel and start buttons. The
 * service list is only stored; JPrintSearchDialog fills the list adapter itself.
 */
public class DialogJSearchBindingImpl extends DialogJSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, which the constructor casts: 1 the list,
        // 2 cancel, 3 start.
        sViewsWithIds.put(R.id.rv_item, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.bt_start, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogJSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogJSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so hasPendingBindings reports true until the next pass clears it.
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
        // 107 is the only id accepted; other ids return false.
        if (107 == variableId) {
            setServiceList((java.util.List<android.net.nsd.NsdServiceInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceList(@Nullable java.util.List<android.net.nsd.NsdServiceInfo> serviceList) {
        // There is no updateRegistration here, so changes inside the list do not trigger a rebind;
        // only a new setServiceList call does.
        this.mServiceList = serviceList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock makes reading and clearing the flags one step, which is what turns
        // hasPendingBindings false after this runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<android.net.nsd.NsdServiceInfo> serviceList = mServiceList;
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
