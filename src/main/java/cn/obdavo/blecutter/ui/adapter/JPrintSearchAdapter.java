/*
 * Lists network services found through Android's network service discovery, binding each
 * NsdServiceInfo into its row. A tap anywhere on the row's root layout passes that service to
 * onServiceSelected.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.annotation.SuppressLint;
import android.net.nsd.NsdServiceInfo;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemJPrintBinding;
import cn.obdavo.blecutter.test.R;

public class JPrintSearchAdapter extends BaseDataBindingAdapter<NsdServiceInfo, ItemJPrintBinding> {

    @Override
    @SuppressLint("MissingPermission")
    public void bindItem(BindingViewHolder<ItemJPrintBinding> holder, @SuppressLint("RecyclerView") final NsdServiceInfo serviceInfo) {
        super.bindItem(holder, serviceInfo);
        holder.getBinding().setServiceInfo(serviceInfo);

        holder.getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onServiceSelected(serviceInfo);
            }
        });
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_j_print;
    }

    @Override
    public int getVariableId() {
        return 100;
    }

    /**
     * Receives the tapped service; it is public and non-final, so a subclass can act on the
     * selection.
     */
    @SuppressLint("MissingPermission")
    public void onServiceSelected(NsdServiceInfo bean) {
    }
}
