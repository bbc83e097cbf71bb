/*
 * Binds one observable theme object onto an update dialog: the action button's background image,
 * text color and pressed-state background, the color of the label in mboundView1, and the color of
 * versionText. setTheme registers the theme as observed field 0, and its property changes come
 * back through onFieldChange and onChangeTheme, which each set one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, calls only the getters whose
 * bits are set and hands the values to BindingAdapters. The theme bit 0x1 and the refresh bit
 * 0x100 sit in every mask, so either one refreshes every view.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutDialogUpdateBindingImpl extends LayoutDialogUpdateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views listed here get fixed slots 4, 5 and 6 in the bindings array but have no
        // expression bound, so executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_load, 4);
        sViewsWithIds.put(R.id.pb_progress, 5);
        sViewsWithIds.put(R.id.tv_download_msg, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutDialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, the highest index cast in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutDialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value with the single bit that
                // every mask in executeBindings includes.
                mDirtyFlags = 0x100L;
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
        // 173 is the only id accepted, as the theme; any other id changes nothing and returns
        // false.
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
        // Moves observation from the previous theme to this one, or drops it for null, so later
        // property changes of this object arrive as local field 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new theme rereads all properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the theme, is observed; any other index returns false.
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Sets the dirty flag that belongs to the changed property of the observed theme
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 stands for all properties and sets the theme bit; each other id sets one
        // property bit. For example 103 sets 0x2, which only the 0x103 mask holds, so just
        // labelTextColor3 is reread and applied to mboundView1; 10, 12 and 8 set 0x8, 0x10 and
        // 0x20, all inside 0x139, so any of them refreshes the whole button background. Unmatched
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change that lands during the update set
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeThemeColor = null;
        // Read once so every getter in this pass uses the same object; with a null theme all
        // values stay null and the adapters still receive null.
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeButTextColor = null;
        java.lang.String themeButRadius = null;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButtonBgImg = null;
        java.lang.String themeLabelTextColor3 = null;

        // 0x1ff covers all nine bits; with none set no getter runs.
        if ((dirtyFlags & 0x1ffL) != 0) {



                if ((dirtyFlags & 0x181L) != 0) {
                        if (theme != null) {
                            // read theme.themeColor
                            themeThemeColor = theme.getThemeColor();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (theme != null) {
                            // read theme.butTextColor
                            themeButTextColor = theme.getButTextColor();
                        }
                }
                // Radius, pressed color and background color share one mask because
                // setButtonBackground takes all three, so a change to any of bits 0x8, 0x10 or
                // 0x20 rereads the set.
                if ((dirtyFlags & 0x139L) != 0) {
                        if (theme != null) {
                            // read theme.butRadius
                            themeButRadius = theme.getButRadius();
                            // read theme.buttonBgPressedColor
                            themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                            // read theme.buttonBgColor
                            themeButtonBgColor = theme.getButtonBgColor();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (theme != null) {
                            // read theme.buttonBgImg
                            themeButtonBgImg = theme.getButtonBgImg();
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                        if (theme != null) {
                            // read theme.labelTextColor3
                            themeLabelTextColor3 = theme.getLabelTextColor3();
                        }
                }
        }
        // Each apply test repeats the mask of the read that produced its value; e.g. dirtyFlags
        // 0x80 passes only the 0x181 tests, so only versionText is recolored.
        if ((dirtyFlags & 0x105L) != 0) {
            BindingAdapters.setButtonBackgroundImage(this.actionButton, themeButtonBgImg);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapters.setTextColor(this.actionButton, themeButTextColor);
        }
        if ((dirtyFlags & 0x139L) != 0) {
            BindingAdapters.setButtonBackground(this.actionButton, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            BindingAdapters.setTextColor(this.mboundView1, themeLabelTextColor3);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.setTextColor(this.versionText, themeThemeColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): theme.labelTextColor3
        flag 2 (0x4L): theme.buttonBgImg
        flags 3-5 (0x8L, 0x10L, 0x20L): theme.buttonBgColor, theme.buttonBgPressedColor, theme.butRadius
        flag 6 (0x40L): theme.butTextColor
        flag 7 (0x80L): theme.themeColor
        flag 8 (0x100L): null
    flag mapping end*/
}
