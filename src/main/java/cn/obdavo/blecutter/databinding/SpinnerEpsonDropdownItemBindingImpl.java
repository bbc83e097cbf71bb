/*
 * Binds the dropdown row's CheckedTextView text colour to the editSpinnerTwoTextColor of an
 * AppThemeBean held in mAppTheme. setAppTheme, or setVariable with id 173, stores the theme,
 * observes it in local slot 0 and sets dirty bit 0x1. Changes reported by that theme set bit 0x1
 * or 0x2 through onChangeAppTheme. executeBindings takes and clears the bits under the instance
 * lock and then hands the colour to BindingAdapters.setTextColor. The same lock guards every
 * access to mDirtyFlags.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

public class SpinnerEpsonDropdownItemBindingImpl extends SpinnerEpsonDropdownItemBinding {

    /**
     * With both tables null, mapBindings returns the one view it is asked for, in bindings[0].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SpinnerEpsonDropdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SpinnerEpsonDropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckedTextView) bindings[0]
            );
        // Clearing the tag drops the binding marker from the view. The root is then tied to this
        // binding, and a first bind is scheduled.
        this.checkedTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left. It is not tied to any field but falls inside the 0x7 mask,
                // so the first rebind sets the colour even before any theme arrives, passing null
                // in that case.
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
        // Any id other than 173 returns false and leaves mAppTheme untouched.
        if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Registering in slot 0 routes this theme's change events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppTheme(cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme, int fieldId) {
        // Field id 0 marks bit 0x1 and id 74 marks bit 0x2. Other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and zeroed together, so a change raised during this pass
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editSpinnerTwoTextColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;

        // Example: a reported id 74 leaves flags 0x2, and 0x2 & 0x7 = 2, so the colour is re-read.
        // A null theme yields a null colour.
        if ((dirtyFlags & 0x7L) != 0) {



                if (appTheme != null) {
                    // read appTheme.editSpinnerTwoTextColor
                    editSpinnerTwoTextColor = appTheme.getEditSpinnerTwoTextColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setTextColor(this.checkedTextView, editSpinnerTwoTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): appTheme.editSpinnerTwoTextColor
        flag 2 (0x4L): null
    flag mapping end*/
}
