/*
 * Builds the dialog binding from its layout and keeps the title and both buttons in step with an
 * AppThemeBean. Changes are kept as bits in mDirtyFlags under the object's lock: 0x1 when the
 * theme, or a field it reports, changes, and 0x2 for a full invalidate. requestRebind later leads
 * to executeBindings, which clears the bits and applies the theme's colours and radius.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class DialogBuletoothsBindingImpl extends DialogBuletoothsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids that are not bound are listed here; the bound views are
        // found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_help, 2);
        sViewsWithIds.put(R.id.rv_item, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogBuletoothsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 title, 2 ib_help and 3 rv_item (by id), 4 search button, 5 close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogBuletoothsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of one matches the single observed object, the theme, which is registered at
        // local field 0 in setAppTheme.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // The tags used to find the views are cleared once the views are held.
        this.titleText.setTag(null);
        this.btRefresh.setTag(null);
        this.btClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings applies the theme even if setAppTheme is
        // never called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit, which is harmless because
                // executeBindings tests both bits together.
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
        // The same id is sent by notifyPropertyChanged in setAppTheme; any other id returns false,
        // meaning the variable does not belong to this layout.
        if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable AppThemeBean appTheme) {
        // Registering the bean as an observer is what makes its later property changes reach
        // onFieldChange.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the theme bean redraws the buttons.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a change that arrives while views are being
        // updated sets a new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        // With a null theme, the views keep their current colours.
        if ((dirtyFlags & 0x3L) != 0 && appTheme != null) {
            // The theme's button colours and radius, as on the other dialogs.
            BindingAdapters.setTextColor(this.titleText, appTheme.getTitleColor());
            BindingAdapters.setButtonBackground(this.btRefresh, appTheme.getButtonBgColor(), appTheme.getButtonBgPressedColor(), appTheme.getButRadius());
            BindingAdapters.setButtonBackground(this.btClose, appTheme.getButtonBgColor(), appTheme.getButtonBgPressedColor(), appTheme.getButRadius());
            BindingAdapters.setTextColor(this.btRefresh, appTheme.getButTextColor());
            BindingAdapters.setTextColor(this.btClose, appTheme.getButTextColor());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
