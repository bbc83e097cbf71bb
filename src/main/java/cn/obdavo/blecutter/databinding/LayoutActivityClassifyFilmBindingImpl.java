/*
 * Binds a layout of a root LinearLayout, a TabLayout, a RecyclerView and an included top bar to
 * view model, theme, title and parts, plus five observed theme properties. Setters and theme
 * property changes OR a bit into mDirtyFlags under the lock and request a rebind. executeBindings
 * takes the bits, reads only the needed theme getters, and updates the matching views through
 * BindingAdapters. Bit 0x200, set by invalidateAll, is in every mask and forces a full refresh.
 * The top bar receives view model, theme and title and is executed last.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

public class LayoutActivityClassifyFilmBindingImpl extends LayoutActivityClassifyFilmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root LinearLayout at 0, tabLayout at 1, recyclerView at 2, and the top-bar
        // include at 3, declared inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        // No view is mapped by id alone; every slot comes from the include table and bound views.
        sViewsWithIds = null;
    }
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityClassifyFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClassifyFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 matches the single observed variable, the theme.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.layoutBarTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[3];
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x200, so the first pass writes every view and forwards every variable
        // to the top bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because every mask includes 0x200, this one bit is enough to refresh everything.
                mDirtyFlags = 0x200L;
        }
        layoutBarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 155 selects view model, 173 theme, 176 title and 107 parts; any other id returns false,
     * and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (176 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setParts((java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Rebinds slot 0 to the new theme, dropping observation of the old one, so its property
        // changes come through onFieldChange.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setParts(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> Parts) {
        // The parts list is not observed; only a new call to this setter sets bit 0x8.
        this.mParts = Parts;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so other slots fall through to false.
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the theme property that changed
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field 0 sets the theme bit, which every theme mask contains. A specific id sets only its
        // own bit. For example, field 167 sets 0x40: 0x40 & 0x2c1 matches, so both tab text colors
        // are reread and applied, while 0x40 & 0x301 is 0, so the indicator color is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids mark nothing and return false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits that other threads set mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabTextColor = null;
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String title = mTitle;
        java.lang.String viewBgColor = null;
        java.lang.String tabIndicatorColor = null;
        java.lang.String tabSelectTextColor = null;
        java.lang.String tabBgColor = null;
        java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> parts = mParts;

        // 0x3f1 covers the theme bit, 0x200 and the five property bits 0x10 to 0x100; without any
        // of them, no theme getter is called.
        if ((dirtyFlags & 0x3f1L) != 0) {



                // Both text colors are read under one mask, so a change of either field 167 or 168
                // rereads the pair for the single adapter call.
                if ((dirtyFlags & 0x2c1L) != 0) {
                    if (theme != null) {
                        // read theme.tabTextColor
                        tabTextColor = theme.getTabTextColor();
                        // read theme.tabSelectTextColor
                        tabSelectTextColor = theme.getTabSelectTextColor();
                    }
                }


                if ((dirtyFlags & 0x211L) != 0) {
                    if (theme != null) {
                        // read theme.viewBgColor
                        viewBgColor = theme.getViewBgColor();
                    }
                }


                if ((dirtyFlags & 0x301L) != 0) {
                    if (theme != null) {
                        // read theme.tabIndicatorColor
                        tabIndicatorColor = theme.getTabIndicatorColor();
                    }
                }



                if ((dirtyFlags & 0x221L) != 0) {
                    if (theme != null) {
                        // read theme.tabBgColor
                        tabBgColor = theme.getTabBgColor();
                    }
                }
        }
        // Each forwarded value reaches the top bar only when its own bit (0x1, 0x2, 0x4) or 0x200
        // is set.
        if ((dirtyFlags & 0x201L) != 0) {

            this.layoutBarTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.layoutBarTop.setTitle(title);
        }
        // A null theme leaves viewBgColor null, and that null is passed to the adapter.
        if ((dirtyFlags & 0x211L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView0, viewBgColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            BindingAdapters.setItems(this.recyclerView, parts);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            BindingAdapters.setBackgroundColor(this.tabLayout, tabBgColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingAdapters.setTabIndicatorColor(this.tabLayout, tabIndicatorColor);
        }
        // Passes the selected text color first and the normal text color second.
        if ((dirtyFlags & 0x2c1L) != 0) {

            BindingAdapters.setTabTextColors(this.tabLayout, tabSelectTextColor, tabTextColor);
        }
        // Executes the top bar after it has been given its values above, so it refreshes in the
        // same pass.
        executeBindingsOn(layoutBarTop);
    }
    // one bit per variable and observed theme property; all set until the first binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
