/*
 * Keeps a category tile's background, title colour and lock image in step with a theme and a type
 * item through a dirty-flag bitmask. The theme is registered as observed slot 0, so each of its
 * tracked property changes sets one bit in onFieldChange. The setters set 0x1 or 0x2.
 * executeBindings snapshots and clears the bits, then reads and applies only the groups whose mask
 * matched; every mask includes the full-refresh bit 0x40. No icon height is applied here.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class ItemMainTypeGridBindingImpl extends ItemMainTypeGridBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id. iv_img fills slot 3 and is held as iconImage, and
        // center_view fills slot 4 and is held as rootView.
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.center_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public ItemMainTypeGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the title, 2 the lock image, and 3 and 4 are the
        // id-only views. One observable slot is reserved for the theme.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMainTypeGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the tagged views. The two id-only views
        // are not touched.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so this bit alone refreshes all views.
                mDirtyFlags = 0x40L;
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
        // Returns false for any other id. The value is cast without a check, so a wrong type
        // throws ClassCastException.
        if (173 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else if (99 == variableId) {
            setTypeItem((TypeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable AppThemeBean AppTheme) {
        // Swaps the observation to the new theme, so the previous theme no longer triggers rebinds
        // here.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    public void setTypeItem(@Nullable TypeItemBean TypeItem) {
        // Changes inside the item are not watched. The lock image follows them only when this
        // setter or invalidateAll runs.
        this.mTypeItem = TypeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the observed theme to its dirty flag
    public final boolean onChangeAppTheme(AppThemeBean AppTheme, int fieldId) {
        // Id 0 means the whole theme changed. Bit 0x1 is in every theme mask, so all theme-driven
        // views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id returns false and causes no rebind. Here id 42 maps to 0x20, the
        // title-colour bit.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set meanwhile are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appThemeClassifyTxColor = null;
        int typeItemIsLock = 0;
        boolean isLockInt1 = false;
        java.lang.String appThemeClassifyBgColor = null;
        java.lang.String appThemeClassifyBgRadius = null;
        java.lang.String appThemeClassifyBgImg = null;
        int typeItemIsLockInt1ViewVISIBLEViewGONE = 0;
        AppThemeBean appTheme = mAppTheme;
        TypeItemBean typeItem = mTypeItem;

        // The mask 0x45 is the full refresh 0x40, the background-image bit 0x4 and the new-theme
        // bit 0x1. A null theme passes null.
        if ((dirtyFlags & 0x45L) != 0) {


            if (appTheme != null) {
                // read appTheme.classifyBgImg
                appThemeClassifyBgImg = appTheme.getClassifyBgImg();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {



                if (appTheme != null) {
                    // read appTheme.classifyTxColor
                    appThemeClassifyTxColor = appTheme.getClassifyTxColor();
                }
        }
        // The mask 0x59 takes both 0x8 and 0x10, because colour and radius are applied in one
        // call, so either change refreshes both.
        if ((dirtyFlags & 0x59L) != 0) {



                if (appTheme != null) {
                    // read appTheme.classifyBgColor
                    appThemeClassifyBgColor = appTheme.getClassifyBgColor();
                    // read appTheme.classifyBgRadius
                    appThemeClassifyBgRadius = appTheme.getClassifyBgRadius();
                }
        }
        // The mask 0x42 is the type-item bit plus full refresh. Example: isLock 1 shows the lock
        // image with VISIBLE; 0, any other value, or a null item (read as 0) hides it with GONE,
        // which also frees its space.
        if ((dirtyFlags & 0x42L) != 0) {


                if (typeItem != null) {
                    // read typeItem.isLock
                    typeItemIsLock = typeItem.getIsLock();
                }

                // read typeItem.isLock == 1
                isLockInt1 = (typeItemIsLock) == (1);
                if(isLockInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                // read typeItem.isLock == 1 ? View.VISIBLE : View.GONE
                typeItemIsLockInt1ViewVISIBLEViewGONE = ((isLockInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written under the same mask used to compute its values, so a group that was
        // not read is never overwritten with a default.
        if ((dirtyFlags & 0x45L) != 0) {

            BindingAdapters.setBackgroundImage(this.mboundView0, appThemeClassifyBgImg);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            BindingAdapters.setBackgroundColorRadius(this.mboundView0, appThemeClassifyBgColor, appThemeClassifyBgRadius);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView2.setVisibility(typeItemIsLockInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setTextColor(this.titleText, appThemeClassifyTxColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): typeItem
        flag 2 (0x4L): appTheme.classifyBgImg
        flag 3 (0x8L): appTheme.classifyBgColor, appTheme.classifyBgRadius
        flag 4 (0x10L): appTheme.classifyBgColor, appTheme.classifyBgRadius
        flag 5 (0x20L): appTheme.classifyTxColor
        flag 6 (0x40L): null
        flag 7 (0x80L): typeItem.isLock == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): typeItem.isLock == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
