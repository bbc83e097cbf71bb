/*
 * Declares the two buttons and three text inputs shared with the implementation class, along with
 * the bindable view model and theme fields. The implementation's setters assign those fields, and
 * its executeBindings reads them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonFirst;
    @NonNull
    public final AppCompatButton buttonSecond;
    @NonNull
    public final TextChangedEditText inputFirst;
    @NonNull
    public final TextChangedEditText inputSecond;
    @NonNull
    public final TextChangedEditText inputThird;
    /**
     * These fields are assigned by setViewModel and setAppTheme in the implementation, which also
     * mark dirty bits. Writing a field directly marks nothing, so no rebind follows.
     */
    @Bindable
    public SharedDataViewModel mViewModel;
    @Bindable
    public AppThemeBean mAppTheme;

    public LayoutActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonFirst, AppCompatButton buttonSecond, TextChangedEditText inputFirst
        , TextChangedEditText inputSecond, TextChangedEditText inputThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
    }
}
