/*
 * Declares the settings screen binding. The recycler list and two text views are fixed at
 * construction. The view model, theme and SetBean list are public bindable fields that a concrete
 * subclass fills through its setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import java.util.List;

public abstract class LayoutActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;
    @Bindable
    public SharedDataViewModel viewModel;
    @NonNull
    public final TextView verInfo;
    @NonNull
    public final TextView verName;
    @Bindable
    public AppThemeBean appTheme;
    @Bindable
    public List<SetBean> content;

    /**
     * The views arrive already resolved and are stored as final fields; the local field count goes
     * straight to ViewDataBinding.
     */
    public LayoutActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contentList, TextView verInfo, TextView verName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.verInfo = verInfo;
        this.verName = verName;
    }

    /**
     * Only the content and view model setters are abstract here; setting the theme is left to the
     * subclass.
     */
    public abstract void setContent(@Nullable List<SetBean> content);

    public abstract void setViewModel(@Nullable SharedDataViewModel viewModel);
}
