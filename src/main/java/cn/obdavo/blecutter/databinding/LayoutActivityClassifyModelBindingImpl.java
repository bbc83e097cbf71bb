/*
 * Binds a classify-model screen: a root LinearLayout with header, search and content sections, two
 * RecyclerViews, a clear button and an included top bar. It receives theme strings, two lists, a
 * title and a view model, and BindingAdapters applies them to the views. Setters and theme
 * property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the views whose masks match. Bit
 * 0x2000 forces a full pass, and the included top bar binding is invalidated, queried and executed
 * along with this one.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingAdapters;

public class LayoutActivityClassifyModelBindingImpl extends LayoutActivityClassifyModelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 9 must match the count passed to mapBindings; the root at slot 0 includes
        // layout_bar_top, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {7},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        // et_query has an id but no binding expression, so mapBindings finds it by id and stores
        // it in slot 8, which the constructor casts to the query field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.test.R.id.et_query, 8);
    }
    @Nullable
    public final LayoutBarTopBinding barTopBinding;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public LayoutActivityClassifyModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 9-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClassifyModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0 is used, by setAppTheme, and
        // onFieldChange reports it back as localFieldId 0.
        super(bindingComponent, root, 1
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the binding-time tags leaves the view tags free for other code once mapping is
        // done.
        this.clearButton.setTag(null);
        this.sideBarList.setTag(null);
        this.typeList.setTag(null);
        this.barTopBinding = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[7];
        // Registering the included binding makes it a child of this one, so it follows this
        // binding's lifecycle and rebind scheduling.
        setContainedBinding(this.barTopBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.searchLayout = (LinearLayout) bindings[2];
        this.searchLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns this instance
        // instead of binding again.
        setRootTag(root);
        // Runs after every field is assigned because invalidateAll dereferences barTopBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-pass bit; every mask in executeBindings includes it, so the
                // next pass rebinds every view even if no variable has been set.
                mDirtyFlags = 0x2000L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        barTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts too, since executeBindings finishes by running that
        // binding.
        if (barTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (173 == variableId) {
            setAppTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (176 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setSideBars((java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean>) variable);
        }
        else if (107 == variableId) {
            setTypeItems((java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored without updateRegistration, so changes inside it do not mark this
     * binding dirty; only a new call to this setter does (bit 0x2).
     */
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        // Moves the observer of slot 0 from the previous theme to the new one, so later property
        // changes on it arrive through onFieldChange.
        updateRegistration(0, AppTheme);
        this.mTheme = AppTheme;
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
    public void setSideBars(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> SideBars) {
        this.mSideBars = SideBars;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setTypeItems(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> TypeItems) {
        this.mTypeItems = TypeItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * The top bar needs the same owner so its own observers follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme registered in setAppTheme; any other slot reports no change, so
        // nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each theme property id to one dirty bit: 172 to 0x20, 32 to 0x40, 31 to 0x80, 33 to
     * 0x100, 34 to 0x200, 182 to 0x400, 118 to 0x800 and 158 to 0x1000. Id 0 sets 0x1, the same
     * bit as setAppTheme, and every theme mask includes it, so all theme-driven views rebind.
     */
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Returning false for an unknown property id tells the framework that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeThemeColor = null;
        java.lang.String themeSidebarBgColor = null;
        java.lang.String themeModelContentBgImgV = null;
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        java.lang.String themeClassifySearchBgImg = null;
        java.lang.String themeClassifySearchClearImg = null;
        java.lang.String themeClassifySearchBgColor = null;
        java.lang.String themeClassifySearchBgRadius = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeViewBgColor = null;
        java.lang.String title = mTitle;
        java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> sideBars = mSideBars;
        java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> typeItems = mTypeItems;

        // 0x3fe1 is the union of the theme bit 0x1, the full-pass bit 0x2000 and the eight
        // property bits 0x20 through 0x1000; without any of these, no getter is called.
        if ((dirtyFlags & 0x3fe1L) != 0) {


            // Example: if only property 32 changes, dirtyFlags is 0x40, so only the 0x2041 mask
            // below matches. Only classifySearchBgImg is read, and only searchLayout's background
            // image is reset. If theme is null, every string stays null and the adapters receive
            // null.
            if (((dirtyFlags & 0x2021L) != 0)) {
                    if (theme != null) {
                        // read theme.themeColor
                        themeThemeColor = theme.getThemeColor();
                    }
            }
            if (((dirtyFlags & 0x3001L) != 0)) {
                    if (theme != null) {
                        // read theme.sidebarBgColor
                        themeSidebarBgColor = theme.getSidebarBgColor();
                    }
            }
            if (((dirtyFlags & 0x2801L) != 0)) {
                    if (theme != null) {
                        // read theme.modelContentBgImgV
                        themeModelContentBgImgV = theme.getModelContentBgImgV();
                    }
            }
            if (((dirtyFlags & 0x2041L) != 0)) {
                    if (theme != null) {
                        // read theme.classifySearchBgImg
                        themeClassifySearchBgImg = theme.getClassifySearchBgImg();
                    }
            }
            if (((dirtyFlags & 0x2201L) != 0)) {
                    if (theme != null) {
                        // read theme.classifySearchClearImg
                        themeClassifySearchClearImg = theme.getClassifySearchClearImg();
                    }
            }
            // Properties 31 and 33 set separate bits (0x80 and 0x100), but both share this mask,
            // so a change to either one reapplies both the colour and the radius together.
            if (((dirtyFlags & 0x2181L) != 0)) {
                    if (theme != null) {
                        // read theme.classifySearchBgColor
                        themeClassifySearchBgColor = theme.getClassifySearchBgColor();
                        // read theme.classifySearchBgRadius
                        themeClassifySearchBgRadius = theme.getClassifySearchBgRadius();
                    }
            }
            if (((dirtyFlags & 0x2401L) != 0)) {
                    if (theme != null) {
                        // read theme.viewBgColor
                        themeViewBgColor = theme.getViewBgColor();
                    }
            }
        }

        if ((dirtyFlags & 0x2201L) != 0) {
            BindingAdapters.setImageSrc(this.clearButton, themeClassifySearchClearImg);
        }
        // The top bar's variables are forwarded here; each setter marks that binding dirty, and
        // the final executeBindingsOn applies the new values in this same pass.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.barTopBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.barTopBinding.setTheme(theme);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.barTopBinding.setTitle(title);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            BindingAdapters.setBackgroundColor(this.headerLayout, themeThemeColor);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            BindingAdapters.setBackgroundImage(this.searchLayout, themeClassifySearchBgImg);
        }
        if ((dirtyFlags & 0x2181L) != 0) {
            BindingAdapters.setRoundBackground(this.searchLayout, themeClassifySearchBgColor, themeClassifySearchBgRadius);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            BindingAdapters.setBackgroundColor(this.contentLayout, themeViewBgColor);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            BindingAdapters.setBackgroundImage(this.contentLayout, themeModelContentBgImgV);
        }
        // The list bits 0x10 and 0x8 are not in 0x3fe1, so the lists are pushed without any theme
        // reads.
        if ((dirtyFlags & 0x2010L) != 0) {
            BindingAdapters.setListData(this.sideBarList, typeItems);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            BindingAdapters.setListData(this.typeList, sideBars);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            BindingAdapters.setBackgroundColor(this.typeList, themeSidebarBgColor);
        }
        // Runs the included binding last, after the forwarding setters above, so the new values
        // reach its views in this same pass.
        executeBindingsOn(barTopBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2000 before
     * any binding pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
