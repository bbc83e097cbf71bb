/*
 * Binds an observable theme onto an update tip dialog: the top image in mboundView1, the color of
 * titleText, the confirm button's image, text color and background, and one color shared by
 * contentText and subContentText. setTheme observes the theme as local field 0, and onChangeTheme
 * turns each property change into one bit of mDirtyFlags. executeBindings clears the bits under
 * the lock and reads and applies only the values whose masks match. The theme bit 0x1 and the
 * refresh bit 0x200 belong to every mask.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutDialogUpdateTipBindingImpl extends LayoutDialogUpdateTipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null means every slot of the bindings array holds a bound view, and each one gets
        // its tag cleared below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public LayoutDialogUpdateTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutDialogUpdateTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes titleText, confirmButton, contentText and subContentText in that
        // order, so the slot indices run 5, 4, 3, 2 instead of rising.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.contentText.setTag(null);
        this.subContentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with 0x200, the bit present in
                // every mask.
                mDirtyFlags = 0x200L;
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
        // Only id 173, the theme, is accepted; other ids change nothing and return false.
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
        // Shifts observation to the new theme, or drops it for null, so its property changes reach
        // onFieldChange as local field 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // 0x1 is in every mask, so a new theme rereads every property.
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
    // Sets the dirty flag that belongs to the changed property of the observed theme
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 stands for all properties; other ids set one bit each. Bit positions differ
        // from the update dialog binding for the same id: 11 sets 0x8 here, inside only the 0x209
        // mask, so only the confirm button's image is reread. Ids 10, 12 and 8 set 0x10, 0x20 and
        // 0x40, all within 0x271, so any of them refreshes the full button background. Unmatched
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a change that arrives during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeThemeColor = null;
        // One read keeps the whole pass on the same object; a null theme leaves every value null
        // and the adapters get null.
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeLabelTextColor = null;
        java.lang.String themeButTextColor = null;
        java.lang.String themeButRadius = null;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButtonBgImg = null;
        java.lang.String themeUpdateDlgTopImg = null;

        // 0x3ff spans all ten bits; nothing dirty means no getter runs.
        if ((dirtyFlags & 0x3ffL) != 0) {



                if ((dirtyFlags & 0x301L) != 0) {
                        if (theme != null) {
                            // read theme.themeColor
                            themeThemeColor = theme.getThemeColor();
                        }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                        if (theme != null) {
                            // read theme.updateDlgTopImg
                            themeUpdateDlgTopImg = theme.getUpdateDlgTopImg();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                        if (theme != null) {
                            // read theme.butTextColor
                            themeButTextColor = theme.getButTextColor();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                        if (theme != null) {
                            // read theme.labelTextColor
                            themeLabelTextColor = theme.getLabelTextColor();
                        }
                }
                // The three button background values share one mask because setButtonBackground
                // needs them together.
                if ((dirtyFlags & 0x271L) != 0) {
                        if (theme != null) {
                            // read theme.butRadius
                            themeButRadius = theme.getButRadius();
                            // read theme.buttonBgPressedColor
                            themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                            // read theme.buttonBgColor
                            themeButtonBgColor = theme.getButtonBgColor();
                        }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                        if (theme != null) {
                            // read theme.buttonBgImg
                            themeButtonBgImg = theme.getButtonBgImg();
                        }
                }
        }
        // Apply tests reuse the read masks; e.g. dirtyFlags 0x2 from id 180 passes only 0x203, so
        // only the top image is set.
        if ((dirtyFlags & 0x203L) != 0) {
            BindingAdapters.setTopImage(this.mboundView1, themeUpdateDlgTopImg);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setTextColor(this.titleText, themeThemeColor);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            BindingAdapters.setButtonBackgroundImage(this.confirmButton, themeButtonBgImg);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapters.setTextColor(this.confirmButton, themeButTextColor);
        }
        if ((dirtyFlags & 0x271L) != 0) {
            BindingAdapters.setButtonBackground(this.confirmButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
        }
        // One read of labelTextColor feeds both labels, so the two always get the same color.
        if ((dirtyFlags & 0x205L) != 0) {
            BindingAdapters.setTextColor(this.contentText, themeLabelTextColor);
            BindingAdapters.setTextColor(this.subContentText, themeLabelTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): theme.updateDlgTopImg
        flag 2 (0x4L): theme.labelTextColor
        flag 3 (0x8L): theme.buttonBgImg
        flags 4-6 (0x10L, 0x20L, 0x40L): theme.buttonBgColor, theme.buttonBgPressedColor, theme.butRadius
        flag 7 (0x80L): theme.butTextColor
        flag 8 (0x100L): theme.themeColor
        flag 9 (0x200L): null
    flag mapping end*/
}
