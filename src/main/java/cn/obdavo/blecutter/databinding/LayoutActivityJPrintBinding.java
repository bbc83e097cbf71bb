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

/**
 * View references and two bindable variables for the JPrint layout. Each view field is final and
 * assigned once in the constructor.
 */
public abstract class LayoutActivityJPrintBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatButton button5;
    @NonNull
    public final TextChangedEditText editText1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageButton jIb;
    @NonNull
    public final AppCompatButton jPbt;
    @NonNull
    public final Button jbt;
    @NonNull
    public final TextView textView;
    // variables
    @Bindable
    public AppThemeBean mTheme;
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
        // _localFieldCount is passed on unchanged. It must match the number of observed variables
        // the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button5 = button5;
        this.editText1 = editText1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.jIb = jIb;
        this.jPbt = jPbt;
        this.jbt = jbt;
        this.textView = textView;
    }

}
