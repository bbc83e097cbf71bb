/*
 * Abstract binding that holds fifteen views of a layout: image buttons, buttons, text inputs, an
 * image view and three linear layouts. It also holds a bindable view model and a bindable theme.
 * The constructor stores each view in the order given and passes the binding component, root and
 * observed-field count, which a subclass supplies, up to ViewDataBinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityUvPrintBinding extends ViewDataBinding {
    @Bindable
    public SharedDataViewModel mViewModel;
    /**
     * Here the theme field is named mTheme, while the user info binding uses mAppTheme for the
     * same type.
     */
    @Bindable
    public AppThemeBean mTheme;
    @NonNull
    public final ImageButton imageButtonFirst;
    @NonNull
    public final AppCompatButton buttonFirst;
    @NonNull
    public final ImageButton imageButtonSecond;
    @NonNull
    public final AppCompatButton buttonSecond;
    @NonNull
    public final TextChangedEditText inputFirst;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final TextChangedEditText inputSecond;
    @NonNull
    public final TextChangedEditText inputThird;
    @NonNull
    public final AppCompatButton buttonThird;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final AppCompatButton buttonFourth;
    @NonNull
    public final AppCompatButton buttonFifth;
    @NonNull
    public final AppCompatButton buttonSixth;

    public LayoutActivityUvPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton imageButtonFirst, AppCompatButton buttonFirst, ImageButton imageButtonSecond
        , AppCompatButton buttonSecond, TextChangedEditText inputFirst, ImageView imageView
        , LinearLayout layoutFirst, TextChangedEditText inputSecond, TextChangedEditText inputThird
        , AppCompatButton buttonThird, LinearLayout layoutSecond, LinearLayout layoutThird
        , AppCompatButton buttonFourth, AppCompatButton buttonFifth, AppCompatButton buttonSixth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButtonFirst = imageButtonFirst;
        this.buttonFirst = buttonFirst;
        this.imageButtonSecond = imageButtonSecond;
        this.buttonSecond = buttonSecond;
        this.inputFirst = inputFirst;
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.buttonThird = buttonThird;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
    }
}
