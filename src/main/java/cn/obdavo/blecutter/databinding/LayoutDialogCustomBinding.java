/*
 * Holds final references to the confirm dialog's two dividers, its content and bottom containers,
 * and its four texts. The constructor passes the local field count to ViewDataBinding and stores
 * each view once. There are no bindable variables, so nothing in this class changes what the views
 * show.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the generic confirm dialog: title, message, and the negative and positive texts under
 * their divider lines. Nothing here depends on a bound variable.
 */
public abstract class LayoutDialogCustomBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public LayoutDialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , View line2
        , LinearLayout llBottom
        , LinearLayout llContent
        , TextView tvNegative
        , TextView tvPositive
        , TextView tvContent
        , TextView tvTitle
        ) {
        // Runs before any field is stored; each field is final and is set exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.line2 = line2;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
