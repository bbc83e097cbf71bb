/*
 * Shows recharge records as data-binding rows from a fixed layout. Each row's binding gets the app
 * theme before delegating to the base bind. Filling in the item is left to the base class through
 * the variable id.
 */
package cn.obdavo.blecutter.ui.adapter;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.databinding.ItemRechargeCordBinding;
import cn.obdavo.blecutter.test.R;

/**
 * DESCRIPTION :充值
 */
public class RechargeCordAdapter extends BaseDataBindingAdapter<RechargesRecordBean, ItemRechargeCordBinding> {


    @Override
    public void onBindViewHolder(BindingViewHolder<ItemRechargeCordBinding> holder, int position) {
        holder.getBinding().setAppTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_recharge_cord;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 49;
    }

}
