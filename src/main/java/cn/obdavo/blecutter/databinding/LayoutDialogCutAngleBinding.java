/*
 * Declares the views of the cut angle dialog layout that callers can reach directly, plus the
 * theme bean variable, and leaves the binding logic to a subclass. The constructor passes the root
 * and local field count to ViewDataBinding, then only stores the view references it is given.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutDialogCutAngleBinding extends ViewDataBinding {

    @NonNull
    public final TextChangedEditText editText;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Bindable theme variable; setBean accepts null, so code reading this field must allow for
     * null.
     */
    @Bindable
    public AppThemeBean mBean;

    public LayoutDialogCutAngleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextChangedEditText editText, View line, View line2, LinearLayout llBottom,
        TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.line = line;
        this.line2 = line2;
        this.llBottom = llBottom;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setBean(@Nullable AppThemeBean bean);
}
