/*
 * Declares the top bar binding that the screen bindings include and drive through four abstract
 * setters: subtitle, view model, theme and title. It holds those values in bindable fields and
 * exposes the back and menu buttons and the title and action text views that a subclass passes in.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutBarTopBinding extends ViewDataBinding {

    @Bindable
    public String subtitle;
    @Bindable
    public AppThemeBean theme;
    @Bindable
    public SharedDataViewModel viewModel;
    @Bindable
    public String title;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView actionTextView;

    /**
     * Stores the four views handed in by a subclass; the subclass must pass them in this parameter
     * order.
     */
    public LayoutBarTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ImageButton menuButton
        , TextView titleView
        , TextView actionTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleView = titleView;
        this.actionTextView = actionTextView;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setViewModel(@Nullable SharedDataViewModel ViewModel);

    public abstract void setTheme(@Nullable AppThemeBean Theme);

    public abstract void setTitle(@Nullable String Title);
}
