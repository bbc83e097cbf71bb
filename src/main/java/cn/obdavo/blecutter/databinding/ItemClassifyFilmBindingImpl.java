/*
 * Applies a theme bean to one part row: the item layout takes the theme's film background colour,
 * and both the name and the data code take its film text colour. The three setters, or setVariable
 * with ids 173, 99 and 53, store their value, raise bits 0x1, 0x2 and 0x4 and request a rebind.
 * The theme is also registered as local field 0, so its property changes raise 0x1 through
 * onChangeTheme. executeBindings reads the bits and clears them under the lock, and restyles only
 * when 0x1 or the full-refresh bit 0x8 is set.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

/**
 * One part in the part list: index, image, custom tag, name and data code. The adapters set the
 * texts and images; the paper type is only stored.
 */
public class ItemClassifyFilmBindingImpl extends ItemClassifyFilmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: 0 root, 1 item layout, 2 index, 3 image, 4 custom tag, 5 name, 6 data code. Slots
        // 1 and 5 have no id entry and are found by their binding tags.
        sViewsWithIds.put(R.id.tv_index, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        // The view with id img takes slot 4, which the constructor passes as ivCustomTag, while
        // iv_img (slot 3) becomes ivImage.
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.tv_data_code, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemClassifyFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, matching the indices 0 to 6 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemClassifyFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme bean, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root, the item layout and the name carry expressions, so their binding tags are
        // cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.layoutItem.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x8, one above the paper type's 0x4.
                mDirtyFlags = 0x8L;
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
            setPart((cn.obdavo.blecutter.data.bean.dbBean.PartListBean) variable);
        }
        else if (53 == variableId) {
            setPaperType((java.lang.String) variable);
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
    public void setPart(@Nullable cn.obdavo.blecutter.data.bean.dbBean.PartListBean part) {
        // The part is not registered, so later changes inside it do not mark the row dirty.
        this.mPart = part;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setPaperType(@Nullable java.lang.String paperType) {
        this.mPaperType = paperType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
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
        // Returning true tells the framework a rebind is needed.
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
        cn.obdavo.blecutter.data.bean.dbBean.PartListBean part = mPart;
        java.lang.String paperType = mPaperType;
        java.lang.String themeClassifyFilmItemBgColor = null;
        java.lang.String themeClassifyFilmItemTxColor = null;

        // Example: setPart and setPaperType alone give flags 0x6, and 0x6 & 0x9 is 0, so no view
        // changes. A setTheme call adds 0x1, and then the restyle runs.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null theme leaves every value null, and the adapters are still called with null.
            if (theme != null) {
                themeClassifyFilmItemBgColor = theme.getClassifyFilmItemBgColor();
                themeClassifyFilmItemTxColor = theme.getClassifyFilmItemTxColor();
            }
            // The colour goes on layoutItem, and the root is not coloured here.
            BindingAdapters.setBackgroundColor(this.layoutItem, themeClassifyFilmItemBgColor);
            BindingAdapters.setTextColor(this.tvName, themeClassifyFilmItemTxColor);
            // The name and the data code share one colour value.
            BindingAdapters.setTextColor(this.tvDataCode, themeClassifyFilmItemTxColor);
        }
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
