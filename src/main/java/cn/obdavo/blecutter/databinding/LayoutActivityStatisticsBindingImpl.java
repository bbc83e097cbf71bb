/*
 * Binds the statistics screen: an observable theme colors the content background and the tab bar,
 * and the shared view model and theme are passed on to an included top bar. Setters and theme
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, then updates only the views whose masks match. Bit 7 is the full-rebind bit and appears in
 * every mask, so invalidateAll refreshes every view and sets the top bar title.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityStatisticsBindingImpl extends LayoutActivityStatisticsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the content LinearLayout, 2 the tab layout, 3 the
        // included top bar and 4 the view pager reached by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView3;

    public LayoutActivityStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutActivityStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the theme in slot 0; the view pager is passed to the base class but
        // nothing in this class binds to it.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout.setTag(null);
        
        this.mboundView3 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[3];
        // Registering the top bar as a contained binding routes any rebind it requests through
        // this binding.
        setContainedBinding(this.mboundView3);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set; since it appears in every mask of executeBindings, this alone
                // refreshes all views.
                mDirtyFlags = 0x80L;
        }
        // The top bar keeps its own flags and must be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending if any bit is set here or in the top bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // variable ids are the values of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false so the caller can tell the variable is not in this layout.
        boolean variableSet = true;
        if (155 == variableId) {
            setSharedData((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedData(@Nullable SharedDataViewModel SharedData) {
        // The view model is not observed, so only assigning a new one sets bit 1.
        this.mSharedData = SharedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
        // Moves the slot-0 listener to the new theme so its property changes arrive in
        // onFieldChange; bit 0 then re-reads every theme value.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the top bar observes with the same owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    // field ids are the values of the generated BR class
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 is a whole-theme change and sets bit 0 as a new theme would; each other id
        // sets one bit, and returning true makes the base class request a rebind. For example, id
        // 167 sets 0x20, which lies inside 0xe1, so both tab text colors are re-read and applied
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // Ids 167 and 168 set bits 5 and 6, which both lie inside 0xe1, because
            // setTabTextColors needs both colors at once.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 168) {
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
        // Taking and clearing the flags in one locked step keeps changes made during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel sharedData = mSharedData;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String viewBgColor = null;
        java.lang.String tabBgColor = null;
        java.lang.String tabIndicatorColor = null;
        java.lang.String tabSelectTextColor = null;
        java.lang.String tabTextColor = null;

        // 0xfd leaves out only bit 1, so a pass caused only by the view model reads nothing from
        // the theme.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {
                    if (theme != null) {
                        // read theme.viewBgColor
                        viewBgColor = theme.getViewBgColor();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (theme != null) {
                        // read theme.tabBgColor
                        tabBgColor = theme.getTabBgColor();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (theme != null) {
                        // read theme.tabIndicatorColor
                        tabIndicatorColor = theme.getTabIndicatorColor();
                    }
            }
            if ((dirtyFlags & 0xe1L) != 0) {
                    if (theme != null) {
                        // read theme.tabSelectTextColor
                        tabSelectTextColor = theme.getTabSelectTextColor();
                        // read theme.tabTextColor
                        tabTextColor = theme.getTabTextColor();
                    }
            }
        }
        // Bit 1 or bit 7 passes the view model to the top bar.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView3.setViewModel(sharedData);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The title is a fixed string resource and is set only on a full rebind.
            this.mboundView3.setTitle(getRoot().getResources().getString(R.string.u_set_statistics));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView3.setTheme(theme);
        }
        if ((dirtyFlags & 0x85L) != 0) {

                BindingAdapters.setBgColor(this.mboundView1, viewBgColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                // The tab layout gets its background, indicator and text colors under three
                // separate masks, so a change to one theme property updates only that part.
                BindingAdapters.setBgColor(this.tabLayout, tabBgColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                BindingAdapters.setTabIndicatorColor(this.tabLayout, tabIndicatorColor);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

                BindingAdapters.setTabTextColors(this.tabLayout, tabSelectTextColor, tabTextColor);
        }
        // Runs the top bar's pending bindings after its variables were set above.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    // bit 0: theme, bit 1: sharedData, bits 2-6: theme properties, bit 7: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
