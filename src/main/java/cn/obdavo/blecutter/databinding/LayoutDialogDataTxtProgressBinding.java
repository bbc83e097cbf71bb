/*
 * Declares the views of the text progress dialog layout for direct use by callers: a content
 * container, a progress bar, a title and two text views. The layout has no variables, so the class
 * holds only these references. The constructor stores them after passing the root and field count
 * to ViewDataBinding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogDataTxtProgressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView titleView;

    public LayoutDialogDataTxtProgressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout contentLayout, ProgressBar progressBar, TextView text1,
        TextView text2, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.text2 = text2;
        this.titleView = titleView;
    }
}
