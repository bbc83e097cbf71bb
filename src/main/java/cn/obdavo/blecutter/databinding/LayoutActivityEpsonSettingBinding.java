/*
 * Base type for the settings-screen binding. It holds the screen's buttons, three edit fields,
 * spinner, text view and six image buttons as final fields set once by the constructor. It also
 * declares bindable title, theme and view model values. A subclass must supply setTitle and
 * decides how these values reach the views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * Every view field is assigned once in the constructor and never changes for the life of the
 * binding.
 */
public abstract class LayoutActivityEpsonSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final EditText thirdEdit;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageButton imageButtonOne;
    @NonNull
    public final ImageButton imageButtonTwo;
    @NonNull
    public final ImageButton imageButtonThree;
    @NonNull
    public final ImageButton imageButtonFour;
    @NonNull
    public final ImageButton imageButtonFive;
    @NonNull
    public final ImageButton imageButtonSix;
    /**
     * Bindable fields are declared here, but the subclass writes them and pushes their values to
     * the views.
     */
    @Bindable
    public String title;
    @Bindable
    public AppThemeBean theme;
    @Bindable
    public SharedDataViewModel viewModel;

    public LayoutActivityEpsonSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton buttonOne, AppCompatButton buttonTwo,
        EditText firstEdit, EditText secondEdit, EditText thirdEdit, ImageView imageView,
        AppCompatSpinner spinner, TextView textView, ImageButton imageButtonOne,
        ImageButton imageButtonTwo, ImageButton imageButtonThree, ImageButton imageButtonFour,
        ImageButton imageButtonFive, ImageButton imageButtonSix) {
        // The local field count is handed straight to ViewDataBinding, which sizes its change
        // listeners with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.imageView = imageView;
        this.spinner = spinner;
        this.textView = textView;
        this.imageButtonOne = imageButtonOne;
        this.imageButtonTwo = imageButtonTwo;
        this.imageButtonThree = imageButtonThree;
        this.imageButtonFour = imageButtonFour;
        this.imageButtonFive = imageButtonFive;
        this.imageButtonSix = imageButtonSix;
    }

    /**
     * Subclasses store the title and schedule a rebind. A null title is accepted.
     */
    public abstract void setTitle(@Nullable String Title);

}
