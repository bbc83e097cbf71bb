/*
 * Binds a layout made of an edit text, a clear button, two RecyclerViews, four LinearLayouts and
 * an included top bar to five variables (view model, theme, title, side bars, type items) and to
 * the theme's observed properties. Each setter, and each theme property change reported through
 * onFieldChange, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits, calls only the theme getters whose bits are
 * set, and calls BindingAdapters only for the views those bits touch. View model, theme and title
 * are also pushed into the top-bar binding, which is executed at the end of the same pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

import binding.BindingAdapters;

public class LayoutActivityClassifyBrandBindingImpl extends LayoutActivityClassifyBrandBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the include sits inside the root view (index 0), and its binding is
        // stored at index 7 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {7},
            new int[] {cn.obdavo.blecutter.test.R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // et_query has an id but no binding expression, so it is mapped by id into slot 8, the
        // value passed to the super constructor as the edit text.
        sViewsWithIds.put(R.id.et_query, 8);
    }
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding layoutBarTop;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public LayoutActivityClassifyBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array laid out as in the
        // static tables; the second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutActivityClassifyBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots; only the theme uses one, slot 0.
        super(bindingComponent, root, 1
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The tags only served to locate these views during mapBindings, so each bound view's tag
        // is cleared once the view is found.
        this.clearButton.setTag(null);
        this.layoutBarTop = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[7];
        // Makes this binding the container of the top bar, so rebind requests from the top bar are
        // routed through this binding.
        setContainedBinding(this.layoutBarTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.typeList.setTag(null);
        this.sideBarList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2000. Every mask in executeBindings includes
        // that bit, so the first pass writes every view, even while all variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The top bar keeps its own flags, so it has to be invalidated separately.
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
        // Work still pending in the included top bar counts as well, even when this binding's own
        // flags are clear.
        if (layoutBarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id to the typed setter: 155 view model, 173 theme, 176 title, 84
     * side bars, 107 type items. An unknown id returns false and changes nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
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
     * The view model is not observed; its bit 0x2 is used only to forward it to the top bar.
     */
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Moves observation of slot 0 from the previous theme to this one (a null theme just
        // unregisters), so later property changes arrive in onFieldChange.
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
    public void setSideBars(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> SideBars) {
        this.mSideBars = SideBars;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * The lists are stored as given and not observed, so changes inside the same list instance set
     * no bit; only calling the setter again does.
     */
    @Override
    public void setTypeItems(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> TypeItems) {
        this.mTypeItems = TypeItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding runs with the same lifecycle owner as this one.
        this.layoutBarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme, is ever registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the theme property that changed
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field 0 sets the theme bit 0x1, which every theme mask includes, so all theme-driven
        // views refresh. Each specific id sets only its own bit; for example, 34 sets 0x200, which
        // executeBindings ties to the clear button image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // An unlisted property id marks nothing and returns false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a bit that a setter on another thread
        // sets during this pass is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass uses one consistent value.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String title = mTitle;
        // Theme-derived values start as null and stay null when the theme is null; that null is
        // then passed straight to the adapters.
        java.lang.String sidebarBgColor = null;
        java.lang.String classifySearchBgImg = null;
        java.lang.String brandContentBgImgV = null;
        java.lang.String viewThemeBgColor = null;
        java.lang.String classifySearchClearImg = null;
        java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> sideBars = mSideBars;
        java.lang.String classifySearchBgRadius = null;
        java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> typeItems = mTypeItems;
        java.lang.String themeColor = null;
        java.lang.String classifySearchBgColor = null;

        // 0x3fe1 is the union of the theme bit 0x1, the invalidate bit 0x2000 and the eight
        // property bits 0x20 to 0x1000; when none of them is set, no theme getter runs.
        if ((dirtyFlags & 0x3fe1L) != 0) {


                // Each group calls its getter only when its property bit, the theme bit or 0x2000
                // is set; for example, 0x2041 = 0x2000 | 0x40 (field 32) | 0x1.
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (theme != null) {
                        // read theme.classifySearchBgImg
                        classifySearchBgImg = theme.getClassifySearchBgImg();
                    }
                }


                if ((dirtyFlags & 0x2801L) != 0) {
                    if (theme != null) {
                        // read theme.brandContentBgImgV
                        brandContentBgImgV = theme.getBrandContentBgImgV();
                    }
                }


                // Radius and color are read together under bits 0x80 (field 31) and 0x100 (field
                // 33), because one adapter call needs both.
                if ((dirtyFlags & 0x2181L) != 0) {
                    if (theme != null) {
                        // read theme.classifySearchBgRadius
                        classifySearchBgRadius = theme.getClassifySearchBgRadius();
                        // read theme.classifySearchBgColor
                        classifySearchBgColor = theme.getClassifySearchBgColor();
                    }
                }


                if ((dirtyFlags & 0x2201L) != 0) {
                    if (theme != null) {
                        // read theme.classifySearchClearImg
                        classifySearchClearImg = theme.getClassifySearchClearImg();
                    }
                }


                if ((dirtyFlags & 0x3001L) != 0) {
                    if (theme != null) {
                        // read theme.sidebarBgColor
                        sidebarBgColor = theme.getSidebarBgColor();
                    }
                }


                if ((dirtyFlags & 0x2401L) != 0) {
                    if (theme != null) {
                        // read theme.viewBgColor
                        viewThemeBgColor = theme.getViewBgColor();
                    }
                }


                if ((dirtyFlags & 0x2021L) != 0) {
                    if (theme != null) {
                        // read theme.themeColor
                        themeColor = theme.getThemeColor();
                    }
                }
        }

        // The same masks choose which views are written. For example, a change of theme field 34
        // sets only 0x200: 0x200 & 0x2201 matches here, while 0x2181, 0x2801 and the others do
        // not, so only the clear button is updated.
        if ((dirtyFlags & 0x2201L) != 0) {

            BindingAdapters.setImage(this.clearButton, classifySearchClearImg);
        }
        // The top bar gets view model, theme and title only when their own bits (0x2, 0x1, 0x4) or
        // 0x2000 are set.
        if ((dirtyFlags & 0x2002L) != 0) {

            this.layoutBarTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            this.layoutBarTop.setTheme(theme);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            this.layoutBarTop.setTitle(title);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView1, themeColor);
        }
        // mboundView2 is written by two adapters. When both masks match, as after invalidateAll,
        // the image is applied before the color and radius.
        if ((dirtyFlags & 0x2041L) != 0) {

            BindingAdapters.setBackgroundImage(this.mboundView2, classifySearchBgImg);
        }
        if ((dirtyFlags & 0x2181L) != 0) {

            BindingAdapters.setBackgroundColorAndRadius(this.mboundView2, classifySearchBgColor, classifySearchBgRadius);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView4, viewThemeBgColor);
        }
        // In the same way, mboundView4 receives its color before its image when both masks match.
        if ((dirtyFlags & 0x2801L) != 0) {

            BindingAdapters.setBackgroundImage(this.mboundView4, brandContentBgImgV);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            BindingAdapters.setItems(this.typeList, typeItems);
        }
        if ((dirtyFlags & 0x2008L) != 0) {

            BindingAdapters.setItems(this.sideBarList, sideBars);
        }
        // sideBarList gets its items and its background color under separate bits, 0x8 and 0x1000,
        // so a new list does not reread the color.
        if ((dirtyFlags & 0x3001L) != 0) {

            BindingAdapters.setBackgroundColor(this.sideBarList, sidebarBgColor);
        }
        // Runs the top bar's pending bindings now, after the setters above have marked them, so it
        // updates within this same pass.
        executeBindingsOn(layoutBarTop);
    }
    // one bit per variable and observed theme property; all set until the first binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
