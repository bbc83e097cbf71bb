/*
 * RecyclerView adapter whose rows are data-binding layouts. onCreateViewHolder inflates
 * getItemLayoutId into a BindingViewHolder. onBindViewHolder stores the row's item under
 * getVariableId, lets subclasses bind more in bindItem, then applies the bindings at once. The
 * item list is the adapter's own copy, filled by setData.
 */
package cn.obdavo.blecutter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataBindingAdapter<D, T extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<T>> {
    /**
     * Null until the first setData; getItemCount reports 0 meanwhile.
     */
    public List<D> data;
    public ViewGroup parent;

    @Override
    public void onBindViewHolder(BindingViewHolder<T> holder, int position) {
        D bean = data.get(position);
        T binding = holder.getBinding();
        binding.setVariable(getVariableId(), bean);
        //绑定其他的variable
        bindItem(holder, bean);
        //立即绑定
        binding.executePendingBindings();
    }

    /**
     * Hook that runs after the item variable is set and before executePendingBindings; empty by
     * default.
     */
    public void bindItem(BindingViewHolder<T> holder, D bean){}

    //获取item对应的BR变量id
    public abstract int getVariableId();

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the most recent parent for subclasses to use.
        this.parent = parent;
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false);
        return new BindingViewHolder(binding);
    }

    @LayoutRes
    @NonNull
    public abstract int getItemLayoutId();

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter, then redraws every row.
     */
    public void setData(List<D> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
