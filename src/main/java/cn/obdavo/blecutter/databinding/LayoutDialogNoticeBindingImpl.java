/*
 * Styles a notice dialog from one observable theme bean. setTheme and the theme's property
 * callbacks set bits in mDirtyFlags, and executeBindings clears them and re-applies only what they
 * cover. The close button gets its normal color, pressed color and radius in one
 * bindImageButtonBackground call. The title and the content get the label text color. A null theme
 * passes null to every adapter.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutDialogNoticeBindingImpl extends LayoutDialogNoticeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table: each of the four slots holds a view that is the root or takes a
        // bound value.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public LayoutDialogNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutDialogNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the content text, slot 2 the title and slot 3 the close button; the 1 is the
        // single observable slot used by the theme.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 remains, and both output masks below include it, so everything is
                // redrawn.
                mDirtyFlags = 0x20L;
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
        // Moves the listener to the new theme. Bit 0 is in both output masks, so every themed
        // value is read again.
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
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * 0 sets 0x1, 101 sets 0x2, 89 sets 0x4, 90 sets 0x8 and 91 sets 0x10; other ids return false.
     * For example, id 90 sets 0x8, which is inside 0x3d but not 0x23, so only the close button
     * background is rebuilt.
     */
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so changes that arrive mid-pass lead to a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageButtonBgColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeLabelTextColor = null;
        java.lang.String imageButtonRadius = null;
        java.lang.String imageButtonBgPressedColor = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3d means the theme, ids 89 to 91, or invalidate-all. The radius and both colors
            // are read together for the single adapter call.
            if ((dirtyFlags & 0x3dL) != 0) {
                    if (theme != null) {
                        // read theme.imageButtonRadius
                        imageButtonRadius = theme.getImageButtonRadius();
                        // read theme.imageButtonBgPressedColor
                        imageButtonBgPressedColor = theme.getImageButtonBgPressedColor();
                        // read theme.imageButtonBgColor
                        imageButtonBgColor = theme.getImageButtonBgColor();
                    }
            }
            // 0x23 means the theme, id 101 or invalidate-all.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (theme != null) {
                        // read theme.labelTextColor
                        themeLabelTextColor = theme.getLabelTextColor();
                    }
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            BindingAdapters.bindImageButtonBackground(this.btnClose, imageButtonBgColor, imageButtonBgPressedColor, imageButtonRadius);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The title and the content share the label color.
            BindingAdapters.bindTextColor(this.tvTitle, themeLabelTextColor);
            BindingAdapters.bindTextColor(this.tvContent, themeLabelTextColor);
        }
    }
    // dirty flags: bit 0 theme, bits 1-4 theme properties, bit 5 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
