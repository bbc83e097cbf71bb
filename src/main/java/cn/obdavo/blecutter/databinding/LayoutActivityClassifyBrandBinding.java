/*
 * Declares a search input, a clear button and two RecyclerViews, together with the bindable values
 * a subclass binds to them and the abstract setters for the title and the two lists.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import java.util.List;

/**
 * Base for the classify-brand layout: a search field, a clear button, the letter side bar and the
 * brand list, plus the values they bind to.
 */
public abstract class LayoutActivityClassifyBrandBinding extends ViewDataBinding {
    /**
     * The four views are final and set once by the constructor; the subclass reaches them by these
     * names.
     */
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText searchInput;
    @NonNull
    public final android.widget.ImageButton clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sideBarList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView typeList;

    /**
     * The views arrive in the order searchInput, clearButton, sideBarList, typeList, the order the
     * subclass passes them.
     */
    public LayoutActivityClassifyBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.obdavo.blecutter.view.TextChangedEditText searchInput
        , android.widget.ImageButton clearButton
        , androidx.recyclerview.widget.RecyclerView sideBarList
        , androidx.recyclerview.widget.RecyclerView typeList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.searchInput = searchInput;
            this.clearButton = clearButton;
            this.sideBarList = sideBarList;
            this.typeList = typeList;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setSideBars(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> sideBars);

    public abstract void setTypeItems(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> typeItems);

    /**
     * Returns the stored list itself with no copy, so changes made through it change the bound
     * value; null while no list has been stored.
     */
    @Nullable
    public java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> getTypeItems() {
        return mTypeItems;
    }

    /**
     * Bindable fields start as null, so a subclass reads null for any value not yet set.
     */
    @Bindable
    public SharedDataViewModel mViewModel;

    @Bindable
    public AppThemeBean mTheme;

    @Bindable
    public String mTitle;

    @Bindable
    public List<SideBarBean> mSideBars;

    @Bindable
    public List<TypeItemBean> mTypeItems;
}
