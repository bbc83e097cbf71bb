/*
 * Binds a dialog layout that holds a list and a confirm button to two variables: an observable
 * theme bean and a list of FrontsBean items. Setters and property-change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes each affected value through BindingAdapters. Each group of bits leads to one
 * adapter call, so a change to one theme property redraws only the part of the button that uses
 * it. The invalidate-all bit (0x80) redraws everything, and a new bean (0x1) redraws every button
 * property.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutDialogFrontSelectDownloadBindingImpl extends LayoutDialogFrontSelectDownloadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no bound value but are looked up by id, keyed to their slot in the bindings
     * array; here only the title view, in slot 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.tv_title, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutDialogFrontSelectDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree: slot 0 is the root layout, 1
        // the RecyclerView, 2 the button and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutDialogFrontSelectDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the theme bean registered in
        // setBean.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the bound views once they have been found.
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frontList.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies every value, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only bit 7. Every mask in executeBindings
                // includes 0x80, so all four adapter calls run.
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
        if (173 == variableId) {
            setBean((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (107 == variableId) {
            setFronts((java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Bean) {
        // Moves the slot-0 change listener to the new bean, so its later property notifications
        // arrive in onFieldChange; passing null just drops the old listener.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0 is in every button mask (0xc1, 0xb9, 0x85) but not in the list mask, so a new
            // bean re-reads and re-applies all button styling without touching the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setFronts(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean> Fronts) {
        // No listener is registered on the list, so edits made inside the same list never set bit
        // 1; only another setFronts call does.
        this.mFronts = Fronts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme bean, is observed; a change reported for any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean property id into one dirty bit: 0 (the whole object) sets 0x1, 11 sets 0x4, 10
     * sets 0x8, 12 sets 0x10, 8 sets 0x20 and 9 sets 0x40; unknown ids return false. For example,
     * id 11 sets 0x4, which only mask 0x85 contains, so only the background image is re-applied.
     */
    public final boolean onChangeBean(cn.obdavo.blecutter.data.bean.AppThemeBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BeanButtonBgColor = null;
        java.lang.String BeanButtonTextColor = null;
        java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean> fronts = mFronts;
        cn.obdavo.blecutter.data.bean.AppThemeBean bean = mBean;
        java.lang.String beanButtonBgPressedColor = null;
        java.lang.String beanButtonBgImg = null;
        java.lang.String beanButRadius = null;

        // 0xc1 means a new bean, bit 6 (id 9) or invalidate-all. With a null bean every color
        // string here stays null, and the adapters below receive null.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (bean != null) {
                    // read bean.butTextColor
                    BeanButtonTextColor = bean.getButTextColor();
                }
        }
        if ((dirtyFlags & 0xb9L) != 0) {
                if (bean != null) {
                    // read bean.buttonBgPressedColor
                    beanButtonBgPressedColor = bean.getButtonBgPressedColor();
                }
        }
        if ((dirtyFlags & 0x85L) != 0) {
                if (bean != null) {
                    // read bean.buttonBgImg
                    beanButtonBgImg = bean.getButtonBgImg();
                }
        }
        // Uses the same 0xb9 mask as the pressed color (bean, bits 3 to 5, or invalidate-all)
        // because bindButtonBackground needs the normal color, the pressed color and the radius
        // together.
        if ((dirtyFlags & 0xb9L) != 0) {
                if (bean != null) {
                    // read bean.butRadius
                    beanButRadius = bean.getButRadius();
                    // read bean.buttonBgColor
                    BeanButtonBgColor = bean.getButtonBgColor();
                }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.bindBackgroundImage(this.confirmButton, beanButtonBgImg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.bindTextColor(this.confirmButton, BeanButtonTextColor);
        }
        if ((dirtyFlags & 0xb9L) != 0) {
            BindingAdapters.bindButtonBackground(this.confirmButton, BeanButtonBgColor, beanButtonBgPressedColor, beanButRadius);
        }
        // 0x82 covers only a new list or invalidate-all, so theme changes never rebind the list.
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.bindFrontList(this.frontList, fronts);
        }
    }
    // dirty flags: bit 0 bean, bit 1 fronts, bits 2-6 bean properties, bit 7 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
