/*
 * Declares the recycler view a curve fragment layout exposes and the bindable theme that a
 * subclass stores, observes and applies.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.view.EventRecyclerView;

public abstract class LayoutFragmentCurveBinding extends ViewDataBinding {
    @NonNull
    public final EventRecyclerView recyclerView;
    /**
     * Write it through setTheme so the subclass also observes the theme and marks it dirty.
     */
    @Bindable
    public AppThemeBean mTheme;

    public LayoutFragmentCurveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EventRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
