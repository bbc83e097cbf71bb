/*
 * Exposes the progress bar and title text of a theme-download dialog; nothing is bound, so the
 * caller updates both views directly.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogThemeDownloadBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;

    /**
     * Both views arrive already located by the subclass.
     */
    public LayoutDialogThemeDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleText = textView;
    }
}
