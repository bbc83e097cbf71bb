/*
 * Shows a side menu in which a tap makes one item the single selected entry. The adapter keeps the
 * current choice in a field. On a tap it clears the flag on the previous item, sets it on the
 * tapped one, and reports it to an overridable hook.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.databinding.ItemSideBarBinding;
import cn.obdavo.blecutter.test.R;

/**
 * DESCRIPTION : 左侧菜单列表适配器
 */

public class SideBarAdapter extends BaseDataBindingAdapter<SideBarBean, ItemSideBarBinding> {

    /**
     * Null until the first tap; after that it holds the only item whose flag the adapter has set.
     */
    public SideBarBean select;

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemSideBarBinding> holder, int position) {
        holder.getBinding().setAppTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_side_bar;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 83;
    }


    @Override
    public void bindItem(BindingViewHolder<ItemSideBarBinding> holder, @SuppressLint("RecyclerView") SideBarBean item) {
        super.bindItem(holder, item);
        //单个菜单项选择事件
        holder.itemView.setOnClickListener(v -> selectItem(item, v));
    }

    private void selectItem(SideBarBean item, View v) {
        // Tapping the already selected item clears and then resets its flag, and calls the hook
        // once more.
        if (select != null) {
            select.setSelect(false);
        }
        item.setSelect(true);
        select = item;
        onItemSelected(select);
    }

    /**
     * Empty here; a subclass receives the newly selected item after the flags are updated.
     */
    public void onItemSelected(SideBarBean item) {
    
    }
}
