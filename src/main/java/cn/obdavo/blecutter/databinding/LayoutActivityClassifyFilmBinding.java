/*
 * Declares the views and bindable state of a layout holding a RecyclerView and a TabLayout: four
 * @Bindable fields (view model, theme, title, parts), plus abstract setters for title and parts
 * that a concrete binding implements.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import java.util.List;

public abstract class LayoutActivityClassifyFilmBinding extends ViewDataBinding {
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    
    /**
     * Stores the two views located by the subclass; _localFieldCount sizes the observable slots in
     * the ViewDataBinding base.
     */
    public LayoutActivityClassifyFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.recyclerView = recyclerView;
            this.tabLayout = tabLayout;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setParts(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> parts);
    /**
     * Returns whatever mParts holds, which is null before anything assigns it.
     */
    @Nullable
    public java.util.List<cn.obdavo.blecutter.data.bean.dbBean.PartListBean> getParts() {
        return mParts;
    }

    /**
     * These fields are public. Assigning one directly sets no dirty bit, so no rebind follows; the
     * setters are what mark a change.
     */
    @Bindable
    public SharedDataViewModel mViewModel;

    @Bindable
    public AppThemeBean mTheme;

    @Bindable
    public String mTitle;

    @Bindable
    public List<PartListBean> mParts;
}
