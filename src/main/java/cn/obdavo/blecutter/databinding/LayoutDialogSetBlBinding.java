/*
 * Holds a dialog's title, two edit fields and three buttons, plus the theme that styles the
 * buttons and fields. setTheme is left to a subclass, which stores the theme and schedules the
 * views to be restyled from it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutDialogSetBlBinding extends ViewDataBinding {

    @NonNull
    public final EditText contentEditText;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final TextView titleText;
    /**
     * Written only through setTheme; when it is null, the subclass applies null values to every
     * styled view.
     */
    @Bindable
    public AppThemeBean mTheme;

    /**
     * Buttons and fields arrive already located; their order here differs from the slot order the
     * subclass casts them from.
     */
    public LayoutDialogSetBlBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, EditText inputEditText, EditText contentEditText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.inputEditText = inputEditText;
        this.contentEditText = contentEditText;
        this.titleText = titleText;
    }

    public abstract void setTheme(@Nullable AppThemeBean appThemeBean);
}
