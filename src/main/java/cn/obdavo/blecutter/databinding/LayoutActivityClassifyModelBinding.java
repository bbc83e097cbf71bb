/*
 * Declares the views and bindable state of a layout with a TextChangedEditText, an ImageButton and
 * two RecyclerViews. The constructor stores the four views, and a concrete binding implements the
 * setters for title, side bars and type items. Values are kept in public @Bindable fields.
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

public abstract class LayoutActivityClassifyModelBinding extends ViewDataBinding {
    
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText searchEditText;
    @NonNull
    public final android.widget.ImageButton clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sideBarList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView typeList;
    
    /**
     * Each view argument is stored exactly as passed; the fields are final, so the views cannot be
     * swapped later.
     */
    public LayoutActivityClassifyModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.obdavo.blecutter.view.TextChangedEditText searchEditText
        , android.widget.ImageButton clearButton
        , androidx.recyclerview.widget.RecyclerView sideBarList
        , androidx.recyclerview.widget.RecyclerView typeList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.searchEditText = searchEditText;
            this.clearButton = clearButton;
            this.sideBarList = sideBarList;
            this.typeList = typeList;
    }

    /**
     * Abstract, so how a new title reaches the views is decided by the concrete binding.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setSideBars(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.SideBarBean> sideBars);

    public abstract void setTypeItems(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> typeItems);
    /**
     * Returns mTypeItems as it stands, null before any assignment; the side bars have no matching
     * getter.
     */
    @Nullable
    public java.util.List<cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean> getTypeItems() {
        return mTypeItems;
    }

    /**
     * The fields are public and non-final, so they can be read or assigned from outside; only the
     * abstract setters are declared for changing the values.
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
