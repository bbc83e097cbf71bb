/*
 * Binds an ad dialog layout so that the close button's normal and pressed background colours and
 * its corner radius follow an AppThemeBean. setTheme and observed theme property changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and, if any
 * are set, reads all three properties and reapplies the button background in one call.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutDialogAdBindingImpl extends LayoutDialogAdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Bit 0x1 is the theme, 0x2 to 0x8 are single theme properties, 0x10 is full invalidation; the
     * constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the banner is mapped by resource id, into slot 2; slot 1 (the close button) and
        // slot 0 (the root) are not listed here, and those two are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
    }

    public LayoutDialogAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutDialogAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observed theme slot used by setTheme and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x1f mask tested in executeBindings, so a full
                // invalidation reapplies the button background.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 173 is accepted, the same id setTheme passes to notifyPropertyChanged; any other
        // id returns false.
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
        updateRegistration(0, Theme);
        this.mTheme = Theme;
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
                return onThemeFieldChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeFieldChanged(cn.obdavo.blecutter.data.bean.AppThemeBean theme, int fieldId) {
        // Property ids 89, 90 and 91 each get their own bit, but executeBindings tests the
        // combined mask 0x1f, so a change to any one of them rereads and reapplies all three
        // values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String imageButtonRadiusTheme = null;
        java.lang.String imageButtonBgPressedColorTheme = null;
        java.lang.String imageButtonBgColorTheme = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // With a null theme all three values stay null and setButtonBackground receives
                // nulls.
                if (theme != null) {
                    // read theme.imageButtonRadius
                    imageButtonRadiusTheme = theme.getImageButtonRadius();
                    // read theme.imageButtonBgPressedColor
                    imageButtonBgPressedColorTheme = theme.getImageButtonBgPressedColor();
                    // read theme.imageButtonBgColor
                    imageButtonBgColorTheme = theme.getImageButtonBgColor();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            BindingAdapters.setButtonBackground(this.closeButton, imageButtonBgColorTheme, imageButtonBgPressedColorTheme, imageButtonRadiusTheme);
        }
    }
}
