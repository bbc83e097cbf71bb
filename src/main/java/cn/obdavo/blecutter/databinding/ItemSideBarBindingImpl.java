/*
 * Binds a sidebar item whose label shows sideBar.firstChar and is coloured by sideBar.isSelect.
 * AppThemeBean is observed as local field 0 and SideBarBean as local field 1, each feeding dirty
 * bits. executeBindings first sets a resource colour (theme or label_text) on the label. It then
 * passes a colour string taken from the theme, chosen by isSelect, to
 * BindingAdapters.setTextColor. Branch bits added to the local flag copy record which theme getter
 * to call.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class ItemSideBarBindingImpl extends ItemSideBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, both slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemSideBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: slot 0 is the root LinearLayout and slot 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSideBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings (0x7f, 0x6f, 0x62, 0x52), so a
                // full invalidate recomputes text and both colours.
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
        // 173 selects the theme and 83 selects the sidebar bean. Any other id returns false.
        if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (83 == variableId) {
            setSideBar((cn.obdavo.blecutter.data.bean.SideBarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppTheme(@Nullable AppThemeBean appTheme) {
        // Here the theme is slot 0 with bit 0x1, the reverse of ItemSetBindingImpl, where it is
        // slot 1.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
                super.requestRebind();
    }
    public void setSideBar(@Nullable SideBarBean SideBar) {
        updateRegistration(1, SideBar);
        this.mSideBar = SideBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
                super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTheme((AppThemeBean) object, fieldId);
            case 1 :
                return onChangeSideBar((SideBarBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppTheme(AppThemeBean AppTheme, int fieldId) {
        // field id 0 stands for a change of the whole bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSideBar(SideBarBean SideBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear under the lock keeps changes made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        int sideBarIsSelectViewLabelColorText = 0;
        java.lang.String labelTextColorAppThemeSidebarSelectColorAppThemeSidebarDefaultColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean appTheme = mAppTheme;
        cn.obdavo.blecutter.data.bean.SideBarBean sideBar = mSideBar;
        java.lang.String sideBarFirstChar = null;
        java.lang.String appThemeSidebarSelectColor = null;
        boolean sideBarIsSelect = false;
        java.lang.String appThemeSidebarDefaultColor = null;

        // 0x7f covers every observed bit plus the invalidate bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is a subset of 0x6f, so isSelect is always read before either colour is
            // computed. If sideBar is null, isSelect stays false.
            if ((dirtyFlags & 0x6fL) != 0) {

                    if (sideBar != null) {
                        // read sideBar.isSelect
                        sideBarIsSelect = sideBar.isSelect();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(sideBarIsSelect) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // 0x400 or 0x200 records which branch was taken, so only the needed theme getter
                // is called. For example, with 0x1 dirty and isSelect true, 0x400 is set, only
                // getSidebarSelectColor runs, and the default colour stays null.
                if((dirtyFlags & 0x6fL) != 0) {
                    if(sideBarIsSelect) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                if((dirtyFlags & 0x62L) != 0) {
                    // read sideBar.isSelect ? @color/theme : @color/label_text
                    sideBarIsSelectViewLabelColorText = ((sideBarIsSelect) ? (androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.theme)) : (androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.label_text)));
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    if (sideBar != null) {
                        // read sideBar.firstChar
                        sideBarFirstChar = sideBar.getFirstChar();
                    }
            }
        }
        // 0x600 is 0x400 and 0x200 combined, and those bits are only ever set by the branch above.
        if ((dirtyFlags & 0x600L) != 0) {

                if ((dirtyFlags & 0x400L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.sidebarSelectColor
                        appThemeSidebarSelectColor = appTheme.getSidebarSelectColor();
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (appTheme != null) {
                        // read appTheme.sidebarDefaultColor
                        appThemeSidebarDefaultColor = appTheme.getSidebarDefaultColor();
                    }
                }
        }
        // If appTheme is null, both strings stay null and null is passed to
        // BindingAdapters.setTextColor.
        if ((dirtyFlags & 0x6fL) != 0) {

                // read sideBar.isSelect ? appTheme.sidebarSelectColor : appTheme.sidebarDefaultColor
                if(sideBarIsSelect) {
                        labelTextColorAppThemeSidebarSelectColorAppThemeSidebarDefaultColor = appThemeSidebarSelectColor;
                }
                else {
                        labelTextColorAppThemeSidebarSelectColorAppThemeSidebarDefaultColor = appThemeSidebarDefaultColor;
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, sideBarFirstChar);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // When a sideBar change sets 0x2, masks 0x52, 0x62 and 0x6f all match. Text, resource
            // colour and theme colour are then applied in that order.
            this.label.setTextColor(sideBarIsSelectViewLabelColorText);
        }
        if ((dirtyFlags & 0x6fL) != 0) {

            BindingAdapters.setTextColor(this.label, labelTextColorAppThemeSidebarSelectColorAppThemeSidebarDefaultColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
