/*
 * Builds this dialog's binding from an inflated root view. mapBindings uses the id table to fill a
 * nine-slot array, and the constructor passes slots 1 to 8 to the base class and keeps slot 0 as
 * the root layout. No variables are bound and nothing is observed, so the only dirty state is the
 * invalidate-all bit, which a binding pass just clears.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDialogProfileAddBindingImpl extends LayoutDialogProfileAddBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by id, and each number is the slot the constructor casts from; for
        // example, rv_custom in slot 3 becomes rvCustom.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.line, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.line2, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.llBottom, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.llContent, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.rv_custom, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tvCancel, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tvConfirm, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tvTitle, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutDialogProfileAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutDialogProfileAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. lineTop comes from slot 4 and lineBottom from slot 7, matching
        // the line and line2 ids.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Any variable id is accepted and ignored, and the call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so the pass only clears the flag and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: bit 0 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
