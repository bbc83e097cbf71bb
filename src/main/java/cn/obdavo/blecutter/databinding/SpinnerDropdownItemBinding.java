/*
 * Declares the checked text view of a spinner dropdown item and a bindable theme, leaving setTheme
 * to a subclass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class SpinnerDropdownItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView checkedText;
    /**
     * Named theme rather than mTheme as in the other bindings here, so code reading the field by
     * name must use this one.
     */
    @Bindable
    public AppThemeBean theme;

    public SpinnerDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView checkedText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedText = checkedText;
    }
    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
