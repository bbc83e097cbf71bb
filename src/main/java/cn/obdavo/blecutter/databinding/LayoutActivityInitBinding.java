/*
 * Declares the init screen's binding: a progress bar, a root layout and two text views handed in
 * by the subclass constructor, plus a theme variable the subclass fills through setTheme. The view
 * fields are final and set once, so only the theme changes after construction.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutActivityInitBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    // variables
    @Bindable
    public AppThemeBean mTheme;

    public LayoutActivityInitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pb
        , RelativeLayout root
        , TextView tv1
        , TextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pb = pb;
        this.root = root;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
    public abstract void setTheme(@Nullable AppThemeBean Theme);

}
