/*
 * Holds the views of a dialog with one editable field and three text views (label, hint and theme
 * name), plus the theme that colours them. setTheme is left to a subclass, which stores the theme
 * and schedules the views to be restyled from it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutDialogProfileCustomBinding extends ViewDataBinding {

    @NonNull
    public final EditText customEditText;
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final TextView labelTextView;
    /**
     * Written only through setTheme; it may be null, and the subclass then applies null colours
     * and backgrounds.
     */
    @Bindable
    public AppThemeBean mTheme;
    @NonNull
    public final TextView themeTextView;

    /**
     * Each view arrives already located; the local field count goes through to ViewDataBinding as
     * the number of observable objects it tracks.
     */
    public LayoutDialogProfileCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView labelText, TextView hintText, TextView tvThemeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customEditText = editText;
        this.labelTextView = labelText;
        this.hintTextView = hintText;
        this.themeTextView = tvThemeName;
    }

    public abstract void setTheme(@Nullable AppThemeBean appThemeBean);
}
