/*
 * Styles a cut-size dialog from an AppThemeBean: the two edit fields get a rounded background and
 * a text colour, one size spinner gets a drop image and frame colour, and seven text views get the
 * label text colour. setTheme and observed theme property changes each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings copies and clears the bits under the lock, reads only the
 * theme properties whose mask matches, and applies them through BindingAdapters; with a null
 * theme, nulls go to every adapter whose mask matches.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutDialogCustomCutBindingImpl extends LayoutDialogCustomCutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bit 0x1 is the theme object, 0x2 to 0x40 are single theme properties set by
     * onThemeFieldChanged, 0x80 is full invalidation; invalidateAll in the constructor replaces
     * the initial -1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views mapped by resource id occupy slots 11 to 17; slots 1 to 10 are not listed, and
        // those are the views whose tags the constructor clears, along with the root in slot 0.
        sViewsWithIds.put(R.id.ry_position, 11);
        sViewsWithIds.put(R.id.sp_OpRadius, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.llBottom, 14);
        sViewsWithIds.put(R.id.tvCancel, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.tvConfirm, 17);
    }

    public LayoutDialogCustomCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root at 0 plus the children at 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LayoutDialogCustomCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: widthEdit comes from
        // slot 7 and heightEdit from slot 4, for example; local field count 1 is the observed
        // theme.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (cn.obdavo.blecutter.view.DialogSizeSpinner) bindings[12]
            , (cn.obdavo.blecutter.view.DialogSizeSpinner) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.heightEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherSpinner.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.labelText.setTag(null);
        this.unitText.setTag(null);
        this.hintText.setTag(null);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        this.widthEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask tested in executeBindings, so one full pass
                // applies every theme value.
                mDirtyFlags = 0x80L;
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
        // Only id 173 is accepted, the same id setTheme passes to notifyPropertyChanged; any other
        // id returns false.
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
        // Observing the theme in slot 0 routes its property changes to onFieldChange below.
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
        // Property id to bit: 101 to 0x2, 72 to 0x4, 73 to 0x8, 170 to 0x10, 169 to 0x20, 171 to
        // 0x40; fieldId 0 sets 0x1, just like a new theme. Unknown ids return false and schedule
        // nothing.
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
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String textBgColorTheme = null;
        java.lang.String editSpinnerTwoDropImgTheme = null;
        java.lang.String editSpinnerTwoFrameColorTheme = null;
        java.lang.String textColorTheme = null;
        java.lang.String labelTextColorTheme = null;
        java.lang.String textRadiusTheme = null;

        // 0xff is the union of all bits. Example: property 72 sets 0x4, which only the 0x85 mask
        // contains, so only editSpinnerTwoDropImg is read and only the spinner's drop image is
        // reapplied; a new theme (0x1) matches every mask.
        if ((dirtyFlags & 0xffL) != 0) {
                // Background colour and radius share the mask 0xe1 (bits 0x20 and 0x40), so a
                // change to either rereads both, which suits setRoundedBackground taking them
                // together.
                if ((dirtyFlags & 0xe1L) != 0 && theme != null) {
                    // read theme.textBgColor
                    textBgColorTheme = theme.getTextBgColor();
                    // read theme.textRadius
                    textRadiusTheme = theme.getTextRadius();
                }
                if ((dirtyFlags & 0x83L) != 0 && theme != null) {
                    // read theme.labelTextColor
                    labelTextColorTheme = theme.getLabelTextColor();
                }
                if ((dirtyFlags & 0x85L) != 0 && theme != null) {
                    // read theme.editSpinnerTwoDropImg
                    editSpinnerTwoDropImgTheme = theme.getEditSpinnerTwoDropImg();
                }
                if ((dirtyFlags & 0x89L) != 0 && theme != null) {
                    // read theme.editSpinnerTwoFrameColor
                    editSpinnerTwoFrameColorTheme = theme.getEditSpinnerTwoFrameColor();
                }
                if ((dirtyFlags & 0x91L) != 0 && theme != null) {
                    // read theme.textColor
                    textColorTheme = theme.getTextColor();
                }
        }
        // Both edit fields get identical backgrounds built from the same two values.
        if ((dirtyFlags & 0xe1L) != 0) {
            BindingAdapters.setRoundedBackground(this.heightEdit, textBgColorTheme, textRadiusTheme);
            BindingAdapters.setRoundedBackground(this.widthEdit, textBgColorTheme, textRadiusTheme);
        }
        // Only otherSpinner is styled; radiusSpinner receives nothing from this binding.
        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.setDropImage(this.otherSpinner, editSpinnerTwoDropImgTheme);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setFrameColor(this.otherSpinner, editSpinnerTwoFrameColorTheme);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            BindingAdapters.setTextColor(this.heightEdit, textColorTheme);
            BindingAdapters.setTextColor(this.widthEdit, textColorTheme);
        }
        // One label colour covers all seven text views, so a change to property 101 (bit 0x2)
        // recolours them together.
        if ((dirtyFlags & 0x83L) != 0) {
            BindingAdapters.setTextColor(this.labelText, labelTextColorTheme);
            BindingAdapters.setTextColor(this.messageText, labelTextColorTheme);
            BindingAdapters.setTextColor(this.extraText, labelTextColorTheme);
            BindingAdapters.setTextColor(this.titleText, labelTextColorTheme);
            BindingAdapters.setTextColor(this.unitText, labelTextColorTheme);
            BindingAdapters.setTextColor(this.valueText, labelTextColorTheme);
            BindingAdapters.setTextColor(this.hintText, labelTextColorTheme);
        }
    }
}
