/*
 * Declares the base binding for the print screen. It keeps final references to eight views that a
 * subclass passes in already resolved, and holds two bindable variables, a theme bean and a
 * shared-data view model, with no setters of its own.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

// 汉印打印界面的数据绑定类
public abstract class LayoutActivityHprtPrintBinding
        extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which keeps one observer slot per local field. The
     * views are stored exactly as received.
     */
    public LayoutActivityHprtPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton printButton, AppCompatButton saveButton, TextChangedEditText inputText,
            ImageView logoImage, ImageView previewImage, ImageButton backButton,
            AppCompatButton connectButton, Button settingsButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.printButton = printButton;
        this.saveButton = saveButton;
        this.inputText = inputText;
        this.logoImage = logoImage;
        this.previewImage = previewImage;
        this.backButton = backButton;
        this.connectButton = connectButton;
        this.settingsButton = settingsButton;
    }

    public final @NonNull AppCompatButton printButton;
    public final @NonNull AppCompatButton saveButton;
    /**
     * The text input is the app's own TextChangedEditText rather than a plain EditText.
     */
    public final @NonNull TextChangedEditText inputText;
    public final @NonNull ImageView logoImage;
    public final @NonNull ImageView previewImage;
    public final @NonNull ImageButton backButton;
    public final @NonNull AppCompatButton connectButton;
    public final @NonNull Button settingsButton;
}
