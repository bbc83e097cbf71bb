/*
 * Applies an AppThemeBean's launch color, launch image and init text color to the init screen's
 * root and its two text views. It uses three property bits, a theme-swap bit 0x1 and a full-rebind
 * bit 0x10. setTheme and onChangeTheme set bits under the lock. executeBindings takes and clears
 * them, then runs only the reads and adapters whose masks match.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityInitBindingImpl extends LayoutActivityInitBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, at slot 3. Slots 0 to 2 are located by tag, which
        // is why only those three views have their tags cleared below.
        sViewsWithIds.put(R.id.pb, 3);
    }

    public LayoutActivityInitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutActivityInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tv1 and slot 1 becomes tv2, so swapping these casts would swap which text
        // view each field names.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // this.root here is the field holding slot 0, not the constructor parameter named root
        // that setRootTag uses below.
        this.root.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so this bit alone re-applies all three
                // properties.
                mDirtyFlags = 0x10L;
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
            // 173 is the only variable id this layout accepts; any other id returns false with no
            // state change.
            if (173 == variableId) {
                setTheme((AppThemeBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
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
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // fieldIds 104, 105 and 97 set 0x2, 0x4 and 0x8, which masks 0x13, 0x15 and 0x19 test for
        // launch color, launch image and text color. Example: fieldId 105 leaves dirtyFlags at
        // 0x4, so only launchImg is re-read and only bindBackgroundImage runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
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
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeLaunchColor = null;
        java.lang.String themeLaunchImg = null;
        AppThemeBean theme = mTheme;
        java.lang.String themeInitTextColor = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x13L) != 0 && theme != null) {
                    // read theme.launchColor
                    themeLaunchColor = theme.getLaunchColor();
                }
                if ((dirtyFlags & 0x15L) != 0 && theme != null) {
                    // read theme.launchImg
                    themeLaunchImg = theme.getLaunchImg();
                }
                if ((dirtyFlags & 0x19L) != 0 && theme != null) {
                    // read theme.initTextColor
                    themeInitTextColor = theme.getInitTextColor();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                BindingAdapters.bindBackgroundColor(this.root, themeLaunchColor);
        }
        // When both run on the root, the background image adapter is called after the background
        // color one.
        if ((dirtyFlags & 0x15L) != 0) {
                BindingAdapters.bindBackgroundImage(this.root, themeLaunchImg);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                BindingAdapters.bindTextColor(this.tv1, themeInitTextColor);
                BindingAdapters.bindTextColor(this.tv2, themeInitTextColor);
        }
    }
    // dirty flags: one bit per theme property, 0x10 forces a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
