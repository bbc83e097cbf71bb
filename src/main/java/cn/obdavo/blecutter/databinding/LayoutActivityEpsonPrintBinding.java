/*
 * Declares the binding shape for a layout with two AppCompatButtons, a TextChangedEditText, two
 * ImageViews, a plain Button, an ImageButton and an included top bar. It also carries bindable
 * theme and view model fields. The view fields are final and filled once by the constructor.
 * mTheme and mViewModel are plain public fields, and this class declares no setters for them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityEpsonPrintBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final TextChangedEditText editText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    /**
     * Unlike the other fields, this holds the included layout's binding object rather than a View.
     * The bar's views and variables are reached through it.
     */
    @NonNull
    public final LayoutBarTopBinding barTop;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageButton imageButton;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * Each argument is stored as given, and the included bar binding arrives already created.
     */
    public LayoutActivityEpsonPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonOne, TextChangedEditText editText, ImageView imageOne, ImageView imageTwo, LayoutBarTopBinding barTop, AppCompatButton buttonTwo, Button button, ImageButton imageButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.editText = editText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.barTop = barTop;
        this.buttonTwo = buttonTwo;
        this.button = button;
        this.imageButton = imageButton;
    }
}
