/*
 * Declares the three option text views and the item list a pie fragment layout exposes, plus the
 * bindable theme; a subclass supplies the views in the constructor and implements setTheme to
 * store, observe and apply it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutFragmentPieBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView option1Text;
    @NonNull
    public final AppCompatTextView option2Text;
    @NonNull
    public final AppCompatTextView option3Text;
    @NonNull
    public final RecyclerView itemList;
    /**
     * Write it through setTheme so the subclass also registers the theme and marks it dirty; a
     * direct write skips both.
     */
    @Bindable
    public AppThemeBean mTheme;

    public LayoutFragmentPieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView option1Text, AppCompatTextView option2Text, AppCompatTextView option3Text
        , RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.itemList = itemList;
    }
    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
