/*
 * Declares the recycler view of a popup layout and a bindable list of TypeThreeBean items, leaving
 * setItems to a subclass that stores the list and pushes it into the view.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.TypeThreeBean;

import java.util.List;

public abstract class PopSpeechRecognizeResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Write it through setItems, which also marks the list dirty and requests a rebind.
     */
    @Bindable
    public List<TypeThreeBean> mItems;

    public PopSpeechRecognizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setItems(@Nullable List<TypeThreeBean> Items);
}
