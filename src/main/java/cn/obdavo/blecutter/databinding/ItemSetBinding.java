/*
 * Abstract base for a settings list item binding. It holds the five views the layout exposes and
 * the two bindable variables, bean and appTheme. A subclass supplies the views through the
 * constructor and implements setAppTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;

public abstract class ItemSetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView isNewView;
    @NonNull
    public final TextView titleView;
    /**
     * These two fields are written by the subclass setters, which also register change observers.
     * Assigning them directly would skip that registration.
     */
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SetBean mBean;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots. The
     * subclass passes 2, one slot for each bindable variable.
     */
    public ItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, LinearLayout container, ImageView rightImage, TextView isNewView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.rightImage = rightImage;
        this.isNewView = isNewView;
        this.titleView = titleView;
    }
    public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
