/*
 * Applies theme styling and a lock indicator to a category tile and tracks what needs redrawing in
 * a dirty-flag bitmask. The theme is registered as observed slot 0, so a change to one of its
 * properties reaches onFieldChange and sets only that property's bit. Setting a new theme sets 0x1
 * and setting a new type item sets 0x2. executeBindings snapshots and clears the bits, then tests
 * each view group's mask, which is built from its own bit, the whole-object bit and the
 * full-refresh bit 0x80, and reads and applies only the groups that matched.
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

public class ItemMainTypeBindingImpl extends ItemMainTypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The center view is located by id rather than by a binding tag, and it fills slot 4.
        sViewsWithIds.put(R.id.center_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;

    public ItemMainTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the icon, 2 the title and 3 the lock image. Slot 4
        // is the id-only center view, which the base class stores as rootView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMainTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the theme registration made in setAppTheme.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings, so this bit alone refreshes all views.
                mDirtyFlags = 0x80L;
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
        // Returns false for unknown ids. A value of the wrong type for a known id throws
        // ClassCastException.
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
        // Moves the observation from the previous theme to the new one, so the old theme's
        // property changes stop affecting this row.
        updateRegistration(0, AppTheme);
        this.mAppTheme = AppTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    public void setTypeItem(@Nullable TypeItemBean TypeItem) {
        // The item is not observed, so edits inside it show only after this setter or
        // invalidateAll runs again.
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
        // Id 0 means the whole theme reported a change. Bit 0x1 is in every theme mask, so every
        // theme-driven view refreshes.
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
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appThemeClassifyImgHeightV = 0;
        java.lang.String appThemeClassifyTxColor = null;
        int typeItemIsLock = 0;
        boolean isLockInt1 = false;
        java.lang.String appThemeClassifyBgColor = null;
        java.lang.String appThemeClassifyBgRadius = null;
        java.lang.String appThemeClassifyBgImg = null;
        int typeItemIsLockInt1ViewVISIBLEViewGONE = 0;
        AppThemeBean appTheme = mAppTheme;
        TypeItemBean typeItem = mTypeItem;

        // The mask 0xa1 is the full-refresh bit 0x80, the image-height bit 0x20 and the new-theme
        // bit 0x1. With a null theme the height stays 0 and is still applied.
        if ((dirtyFlags & 0xa1L) != 0) {



                if (appTheme != null) {
                    // read appTheme.classifyImgHeightV
                    appThemeClassifyImgHeightV = appTheme.getClassifyImgHeightV();
                }
        }
        // The mask 0x85 adds the background-image bit 0x4 to 0x80 and 0x1. A null theme passes a
        // null image value.
        if ((dirtyFlags & 0x85L) != 0) {



                if (appTheme != null) {
                    // read appTheme.classifyBgImg
                    appThemeClassifyBgImg = appTheme.getClassifyBgImg();
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {



                if (appTheme != null) {
                    // read appTheme.classifyTxColor
                    appThemeClassifyTxColor = appTheme.getClassifyTxColor();
                }
        }
        // The mask 0x99 covers both 0x8 and 0x10, because colour and radius are read together and
        // applied in one call, so a change to either refreshes both.
        if ((dirtyFlags & 0x99L) != 0) {



                if (appTheme != null) {
                    // read appTheme.classifyBgColor
                    appThemeClassifyBgColor = appTheme.getClassifyBgColor();
                    // read appTheme.classifyBgRadius
                    appThemeClassifyBgRadius = appTheme.getClassifyBgRadius();
                }
        }
        // The mask 0x82 is the type-item bit plus full refresh, so theme changes do not touch the
        // lock image. Example: isLock 1 gives VISIBLE, while 0, 2 or a null item (read as 0) gives
        // GONE.
        if ((dirtyFlags & 0x82L) != 0) {


                if (typeItem != null) {
                    // read typeItem.isLock
                    typeItemIsLock = typeItem.getIsLock();
                }

                // read typeItem.isLock == 1
                isLockInt1 = (typeItemIsLock) == (1);
                if(isLockInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                // read typeItem.isLock == 1 ? View.VISIBLE : View.GONE
                typeItemIsLockInt1ViewVISIBLEViewGONE = ((isLockInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, each under the same mask used to
        // read its values. A group that was not read is therefore never overwritten with a
        // default.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView3.setVisibility(typeItemIsLockInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdapters.setImageHeight(this.iconImage, appThemeClassifyImgHeightV);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Both background calls go to the root layout: the image first, then colour and
            // radius, whenever both masks match.
            BindingAdapters.setBackgroundImage(this.mboundView0, appThemeClassifyBgImg);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            BindingAdapters.setBackgroundColorRadius(this.mboundView0, appThemeClassifyBgColor, appThemeClassifyBgRadius);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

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
        flag 5 (0x20L): appTheme.classifyImgHeightV
        flag 6 (0x40L): appTheme.classifyTxColor
        flag 7 (0x80L): null
        flag 8 (0x100L): typeItem.isLock == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): typeItem.isLock == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
