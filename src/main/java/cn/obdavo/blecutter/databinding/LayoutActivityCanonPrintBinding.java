/*
 * Abstract base for a print-screen layout binding. It holds fifteen view references: four image or
 * plain buttons, four AppCompatButtons, five TextChangedEditText fields, two images and a button
 * container. It also holds two bindable variables, the theme and a shared view model. A generated
 * subclass passes the views into the constructor.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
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

public abstract class LayoutActivityCanonPrintBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final TextChangedEditText firstEdit;
    @NonNull
    public final TextChangedEditText secondEdit;
    @NonNull
    public final TextChangedEditText thirdEdit;
    @NonNull
    public final TextChangedEditText fourthEdit;
    @NonNull
    public final TextChangedEditText fifthEdit;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final AppCompatButton printButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatButton resetButton;
    /**
     * The class only holds these two fields and declares no setter for them.
     */
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * Argument order must match what the subclass passes. Several parameters share a type, such as
     * the AppCompatButtons and the five edit fields, so a misordered call still compiles but binds
     * the wrong views.
     */
    public LayoutActivityCanonPrintBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton backButton, AppCompatButton confirmButton,
        AppCompatButton cancelButton, TextChangedEditText firstEdit,
        TextChangedEditText secondEdit, TextChangedEditText thirdEdit,
        TextChangedEditText fourthEdit, TextChangedEditText fifthEdit, ImageView firstImage,
        ImageView secondImage, LinearLayout buttonContainer, ImageButton closeButton,
        AppCompatButton printButton, Button actionButton, AppCompatButton resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.printButton = printButton;
        this.actionButton = actionButton;
        this.resetButton = resetButton;
    }
}
