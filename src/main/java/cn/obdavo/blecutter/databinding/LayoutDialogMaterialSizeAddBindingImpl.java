/*
 * Styles a two-field dialog from one observable theme bean. setTheme and the theme's property
 * callbacks set bits in mDirtyFlags. executeBindings reads only the theme values whose bits are
 * set and passes them to BindingAdapters: the text color and the background go to both edit
 * fields, and the label color goes to all four labels. A null theme sends null to every adapter
 * call. The divider views, the bottom row and the action texts take no bound values and are only
 * exposed as fields.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutDialogMaterialSizeAddBindingImpl extends LayoutDialogMaterialSizeAddBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no bound value, found by id: the two dividers, the bottom row and the two
        // action texts, in slots 7 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.line, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.llBottom, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tvCancel, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.line2, 10);
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tvConfirm, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutDialogMaterialSizeAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 6 are the styled labels and fields, and 7 to 11 are
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutDialogMaterialSizeAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme. Slot order differs from field order:
        // tvLabelThree is slot 1, etSecondary slot 2, tvLabelFour slot 3, tvLabelOne slot 4,
        // etPrimary slot 5 and tvLabelTwo slot 6.
        super(bindingComponent, root, 1
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[5]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the root and of the six views that receive values in executeBindings.
        this.etPrimary.setTag(null);
        this.etSecondary.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo.setTag(null);
        this.tvLabelThree.setTag(null);
        this.tvLabelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 5, which every mask in executeBindings includes, so every themed
                // value is re-applied.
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
        // 173 is the theme variable; any other id returns false.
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
        // The listener moves to the new theme, or is dropped for null. Bit 0 then forces every
        // theme value to be read again.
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
     * Maps theme property ids to bits: 0 sets 0x1, 101 sets 0x2, 170 sets 0x4, 169 sets 0x8 and
     * 171 sets 0x10; other ids return false. For example, id 169 sets 0x8, which only the 0x39
     * mask contains, so just the two fields' backgrounds are redrawn.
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
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 171) {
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
            // Copies and clears the flags under the lock, so a change arriving mid-pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeLabelTextColor = null;
        java.lang.String themeTextColor = null;
        java.lang.String themeTextBgColor = null;
        java.lang.String themeTextRadius = null;

        // 0x3f covers every bit, so the inner checks run whenever any flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 means the theme, id 169 or 171, or invalidate-all. The background color and the
            // radius are read together because one adapter call uses both.
            if ((dirtyFlags & 0x39L) != 0) {
                if (theme != null) {
                    // read theme.textBgColor
                    themeTextBgColor = theme.getTextBgColor();
                    // read theme.textRadius
                    themeTextRadius = theme.getTextRadius();
                }
            }
            // 0x23 means the theme, id 101 or invalidate-all; it gates the label color.
            if ((dirtyFlags & 0x23L) != 0) {
                if (theme != null) {
                    // read theme.labelTextColor
                    themeLabelTextColor = theme.getLabelTextColor();
                }
            }
            // 0x25 means the theme, id 170 or invalidate-all; it gates the text color of the edit
            // fields.
            if ((dirtyFlags & 0x25L) != 0) {
                if (theme != null) {
                    // read theme.textColor
                    themeTextColor = theme.getTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.bindTextColor(this.etPrimary, themeTextColor);
            BindingAdapters.bindTextColor(this.etSecondary, themeTextColor);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            BindingAdapters.bindTextBackground(this.etPrimary, themeTextBgColor, themeTextRadius);
            BindingAdapters.bindTextBackground(this.etSecondary, themeTextBgColor, themeTextRadius);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // All four labels share the single label-color value.
            BindingAdapters.bindTextColor(this.tvLabelOne, themeLabelTextColor);
            BindingAdapters.bindTextColor(this.tvLabelTwo, themeLabelTextColor);
            BindingAdapters.bindTextColor(this.tvLabelThree, themeLabelTextColor);
            BindingAdapters.bindTextColor(this.tvLabelFour, themeLabelTextColor);
        }
    }
    // dirty flags: bit 0 theme, bits 1-4 theme properties, bit 5 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
