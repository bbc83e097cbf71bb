/*
 * Declares the binding shape for a layout with five AppCompatButtons and a divider, plus two
 * bindable variables: a theme bean and a shared view model. A concrete subclass finds the views
 * and hands them to the constructor. It then fills mTheme and mViewModel through its setters
 * before each rebind reads them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutActivityDataUpdateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final AppCompatButton buttonThree;
    @NonNull
    public final AppCompatButton buttonFour;
    @NonNull
    public final AppCompatButton buttonFive;
    @NonNull
    public final View divider;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * Stores the views exactly as the subclass passes them. _localFieldCount tells ViewDataBinding
     * how many observed object slots to reserve.
     */
    public LayoutActivityDataUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonOne, AppCompatButton buttonTwo, AppCompatButton buttonThree, AppCompatButton buttonFour, AppCompatButton buttonFive, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.divider = divider;
    }
}
