/*
 * Holds an update dialog's action button, two progress bars, and version and message text, plus
 * the theme that styles it. setTheme is declared abstract, so a subclass decides how the theme is
 * stored and when the views are restyled.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutDialogUpdateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final ProgressBar installProgressBar;
    @NonNull
    public final TextView messageText;
    /**
     * Written through the subclass's setTheme; it may be null.
     */
    @Bindable
    public AppThemeBean mTheme;
    @NonNull
    public final TextView versionText;

    /**
     * All five views arrive already located; this constructor only stores them and passes the
     * local field count through to ViewDataBinding.
     */
    public LayoutDialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, ProgressBar downloadProgressBar, ProgressBar installProgressBar, TextView versionText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.downloadProgressBar = downloadProgressBar;
        this.installProgressBar = installProgressBar;
        this.versionText = versionText;
        this.messageText = messageText;
    }

    public abstract void setTheme(@Nullable AppThemeBean appThemeBean);
}
