/*
 * Declares the title, confirm button and two content views of a tip dialog plus a bindable theme;
 * the subclass passes the views into the constructor and implements setTheme to store, observe and
 * apply the theme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutDialogUpdateTipBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView subContentText;
    @NonNull
    public final TextView titleText;
    /**
     * Set it through setTheme, which also registers the theme for change notices and marks it
     * dirty; a direct write skips both.
     */
    @Bindable
    public AppThemeBean mTheme;

    public LayoutDialogUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, AppCompatButton confirmButton, TextView contentText, TextView subContentText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.subContentText = subContentText;
    }
    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
