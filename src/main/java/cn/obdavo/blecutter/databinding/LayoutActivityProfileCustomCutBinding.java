/*
 * Base binding for a screen with two image views and a ProfileEditAddView. It holds the view
 * references and a view model and theme variable. A subclass constructs it with the views and
 * handles the binding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.ProfileEditAddView;

/**
 * Abstract; the subclass provides variable setters and executeBindings.
 */
public abstract class LayoutActivityProfileCustomCutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ProfileEditAddView editAddView;
    @Bindable
    public SharedDataViewModel mViewModel;
    /**
     * Bindable theme variable for this screen, named mAppTheme here.
     */
    @Bindable
    public AppThemeBean mAppTheme;

    /**
     * The views are stored once in final fields and cannot change after construction.
     */
    public LayoutActivityProfileCustomCutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, ProfileEditAddView editAddView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.editAddView = editAddView;
    }
}
