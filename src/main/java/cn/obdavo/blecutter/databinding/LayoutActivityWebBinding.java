/*
 * Declares a binding for a layout whose container view is exposed as a LinearLayout. It holds the
 * view model, theme and title values that a subclass pushes into views; only the title has an
 * abstract setter here.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @Bindable
    public SharedDataViewModel mViewModel;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public String mTitle;
    public abstract void setTitle(@Nullable String Title);

    /**
     * Stores the container view handed in by a subclass after the base class has been set up.
     */
    public LayoutActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }
}
