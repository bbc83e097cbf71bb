/*
 * Implements the settings item binding. SetBean is observed as local field 0 and AppThemeBean as
 * local field 1. Setters and change callbacks OR bits into mDirtyFlags and then request a rebind.
 * executeBindings takes a snapshot of the bits, calls only the getters those bits need, and writes
 * the results into the icon, the title, the "new" label, the right image and the title colour. The
 * flag mapping comment at the end gives the meaning of each bit.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;

import binding.BindingAdapters;

public class ItemSetBindingImpl extends ItemSetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills the five slots only from tagged views in the layout.
        sViewsWithIds = null;
    }

    public ItemSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. Slot 0 is the container, slot 1 the icon, slot 2
        // the title, slot 3 the "new" label and slot 4 the right image. Views of the same type
        // swapped here would still compile.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.rightImage.setTag(null);
        this.isNewView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask in executeBindings includes it (0x25, 0x2a, 0x32,
                // 0x21). A full invalidate therefore rewrites every view.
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
        // 141 selects the bean and 173 selects the theme. Any other id returns false and changes
        // nothing.
        if (141 == variableId) {
            setBean((SetBean) variable);
        }
        else if (173 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable SetBean Bean) {
        // The observer moves to the new bean before it is stored. Later property changes then
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setAppTheme(@Nullable AppThemeBean appTheme) {
        updateRegistration(1, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers match the slots passed to updateRegistration in setBean (0) and
                // setAppTheme (1).
                return onChangeBean((SetBean) object, fieldId);
            case 1 :
                return onChangeAppTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBean(SetBean Bean, int fieldId) {
        // field id 0 stands for a change of the whole bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppTheme(AppThemeBean AppTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 139) {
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
            // The flags are read and cleared under the lock. A change that arrives during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.SetBean bean = mBean;
        java.lang.String isNewBeanString = null;
        java.lang.String titleViewSettTextColorAppTheme = null;
        android.graphics.drawable.Drawable beanIcon = null;
        java.lang.String beanTitle = null;
        java.lang.String appThemeRightImg = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;

        // 0x25 is 0x20, 0x4 and 0x1 combined: a full invalidate, an isNew change or a new bean. If
        // bean is null, isNewBeanString stays null and isNewView is given null text.
        if ((dirtyFlags & 0x25L) != 0) {

                if (bean != null) {
                    // read bean.isNew
                    isNewBeanString = bean.getIsNew();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (appTheme != null) {
                    // read appTheme.settTextColor
                    titleViewSettTextColorAppTheme = appTheme.getSettTextColor();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (appTheme != null) {
                    // read appTheme.rightImg
                    appThemeRightImg = appTheme.getRightImg();
                }
        }
        // Mask 0x21 has no per-property bit. Icon and title are re-read only when the whole bean
        // is set, notified as field 0, or invalidated.
        if ((dirtyFlags & 0x21L) != 0) {

                if (bean != null) {
                    // read bean.icon
                    beanIcon = bean.getIcon();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // Each write is gated by the same mask as its read. For example, if only 0x8 is set, only
        // the final setTextColor block runs.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, beanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.loadImage(this.rightImage, appThemeRightImg);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isNewView, isNewBeanString);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BindingAdapters.setTextColor(this.titleView, titleViewSettTextColorAppTheme);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): appTheme
        flag 2 (0x4L): bean.isNew
        flag 3 (0x8L): appTheme.settTextColor
        flag 4 (0x10L): appTheme.rightImg
        flag 5 (0x20L): null
    flag mapping end*/
}
