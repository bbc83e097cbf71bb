/*
 * Declares the binding shape for a layout with two buttons and a SlideRecyclerView, plus three
 * bindable variables: view model, theme and a list of strings. Only setSizeList is declared here,
 * as abstract, so code that holds this type can pass the list without knowing the concrete
 * subclass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.SlideRecyclerView;

import java.util.List;

public abstract class LayoutActivityEditMaterialSizeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final SlideRecyclerView sizeRecycler;
    @Bindable
    public SharedDataViewModel mViewModel;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public List<String> mSizeList;

    public LayoutActivityEditMaterialSizeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonOne, AppCompatButton buttonTwo, SlideRecyclerView sizeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.sizeRecycler = sizeRecycler;
    }

    public abstract void setSizeList(@Nullable List<String> sizeList);
}
