/*
 * Declares the print screen's binding, which holds nine views and two bindable variables for a
 * subclass to fill. The constructor stores the views under names that differ from its parameters:
 * button1, button5 and jPbt become buttonFirst, buttonSecond and buttonThird, jIb becomes
 * imageButton, jbt becomes button, editText1 becomes editText, and imageView1 and imageView2
 * become imageViewFirst and imageViewSecond. Other code must use the field names. The theme and
 * view model are set only through the abstract setters, whose implementations decide whether
 * setting them schedules a rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityJPrintBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton buttonFirst;
    @NonNull
    public final AppCompatButton buttonSecond;
    @NonNull
    public final TextChangedEditText editText;
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final AppCompatButton buttonThird;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    // variables
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    public LayoutActivityJPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button1
        , AppCompatButton button5
        , TextChangedEditText editText1
        , ImageView imageView1
        , ImageView imageView2
        , ImageButton jIb
        , AppCompatButton jPbt
        , Button jbt
        , TextView textView
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = button1;
        this.buttonSecond = button5;
        this.editText = editText1;
        this.imageViewFirst = imageView1;
        this.imageViewSecond = imageView2;
        this.imageButton = jIb;
        this.buttonThird = jPbt;
        this.button = jbt;
        this.textView = textView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable SharedDataViewModel ViewModel);

    public abstract void setAppTheme(@androidx.annotation.Nullable AppThemeBean AppTheme);

}
