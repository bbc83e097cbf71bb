/*
 * Declares the views of the forced update dialog layout, two progress bars and a message text
 * view, for callers to drive directly. The constructor passes the root and field count to
 * ViewDataBinding and stores the three references.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogForcedUpdateBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView downloadMsg;

    public LayoutDialogForcedUpdateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar loadProgress, ProgressBar progressBar,
        TextView downloadMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadProgress = loadProgress;
        this.progressBar = progressBar;
        this.downloadMsg = downloadMsg;
    }
}
