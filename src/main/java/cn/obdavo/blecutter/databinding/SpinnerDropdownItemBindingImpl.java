/*
 * Binds one CheckedTextView's text colour to the editSpinnerTextColor of an AppThemeBean.
 * setTheme, or setVariable with id 173, stores the theme, registers it as observable local slot 0
 * and sets dirty bit 0x1. Later changes on that theme arrive through onFieldChange and
 * onChangeTheme, which set bit 0x1 or 0x2. executeBindings then takes and clears the bits and, if
 * any of the three low bits was set, passes the colour to BindingAdapters.setTextColor. Every read
 * and write of mDirtyFlags happens inside synchronized(this), so a setter on another thread cannot
 * lose a bit during a rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

public class SpinnerDropdownItemBindingImpl extends SpinnerDropdownItemBinding {

    /**
     * Both tables are null, so there are no included layouts and no extra views mapped by id;
     * mapBindings fills only the single slot asked for, bindings[0].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SpinnerDropdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SpinnerDropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckedTextView) bindings[0]
            );
        // Clearing the tag removes the marker that mapBindings used to find the view. setRootTag
        // then links the root to this binding, and invalidateAll schedules the first bind.
        this.checkedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with bit 0x4 alone. That bit has no
                // field but lies inside the 0x7 mask, so the first executeBindings still applies a
                // colour, which is null if no theme is set.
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
        // Only id 173 is accepted. Any other id returns false and stores nothing.
        if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Slot 0 now observes the new theme, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.theme = Theme;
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
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit a new theme sets, and id 71 sets bit 0x2. Any
        // other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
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
            // Copying and clearing under the lock means a bit set while this pass runs is kept for
            // the next pass and is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editSpinnerTextColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = this.theme;

        // Example: after setTheme the flags are 0x1, and 0x1 & 0x7 = 1, so the colour is read.
        // With a null theme the colour stays null and null is what gets passed on.
        if ((dirtyFlags & 0x7L) != 0) {



                if (theme != null) {
                    // read theme.editSpinnerTextColor
                    editSpinnerTextColor = theme.getEditSpinnerTextColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setTextColor(this.checkedText, editSpinnerTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): theme.editSpinnerTextColor
        flag 2 (0x4L): null
    flag mapping end*/
}
