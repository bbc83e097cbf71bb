/*
 * Applies a theme bean to one model row: the root takes the theme's classify-three background, the
 * name its text colour, and the arrow its right image. setTheme and setTypeItem, or setVariable
 * with ids 173 and 99, store their value, raise bits 0x1 and 0x2 and request a rebind. The theme
 * is registered as local field 0, so its property changes also raise 0x1 through onChangeTheme.
 * executeBindings reads the bits and clears them under the lock, and restyles only when 0x1 or the
 * full-refresh bit 0x4 is set.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * One model in the model list: index, name and a right arrow.
 */
public class ItemClassifyModelBindingImpl extends ItemClassifyModelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the index is found by id, at slot 1. The name (slot 2) and the arrow (slot 3) have
        // expressions and are found by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_index, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemClassifyModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the index, the name and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemClassifyModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root, the name and the arrow carry expressions, so their binding tags are cleared
        // once they are mapped.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.ivArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x4, above the theme bit 0x1 and the type item bit 0x2.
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
        if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (99 == variableId) {
            setTypeItem((cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme) {
        // Registers the new theme at index 0 before storing it, which replaces any listener on the
        // previous theme.
        updateRegistration(0, theme);
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setTypeItem(@Nullable cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean typeItem) {
        // The type item is not registered, so later changes inside it do not mark the row dirty.
        this.mTypeItem = typeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is registered, and any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean theme, int fieldId) {
        // Any property of the theme restyles every themed view, so all ids share one bit.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean typeItem = mTypeItem;
        java.lang.String themeClassifyThreeBgColor = null;
        java.lang.String themeClassifyThreeTextColor = null;
        java.lang.String themeClassifyThreeRightImg = null;

        // Example: a theme property change gives 0x1, and 0x1 & 0x5 is nonzero, so all three views
        // are restyled. A type item set alone gives 0x2 and restyles nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (theme != null) {
                themeClassifyThreeBgColor = theme.getClassifyThreeBgColor();
                themeClassifyThreeTextColor = theme.getClassifyThreeTextColor();
                themeClassifyThreeRightImg = theme.getClassifyThreeRightImg();
            }
            BindingAdapters.setBackgroundColor(this.mboundView0, themeClassifyThreeBgColor);
            BindingAdapters.setTextColor(this.tvName, themeClassifyThreeTextColor);
            // The arrow is the only view here that takes an image, not a colour, from the theme.
            BindingAdapters.loadImage(this.ivArrow, themeClassifyThreeRightImg);
        }
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
