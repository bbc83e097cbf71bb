/*
 * Lists material sizes stored as "A*B" strings, shows each one as a labelled width and length in
 * millimetres, and reports the chosen size through the abstract onSizeSelected. Tap and long press
 * both report the size; a long press first calls MApp.refreshFloat.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemEditMaterialSizeBinding;
import cn.obdavo.blecutter.test.R;

public abstract class EditMaterialSizeAdapter extends BaseDataBindingAdapter<String, ItemEditMaterialSizeBinding> {

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemEditMaterialSizeBinding> holder, int position) {
        holder.getBinding().setAppTheme(MApp.appTheme);
        super.onBindViewHolder(holder, position);
    }

    private void handleClick(String bean, View v) {
        // 设置长宽
        onSizeSelected(bean);
    }

    /**
     * Returning true consumes the long press, so the row's click listener does not also fire.
     */
    private boolean handleLongClick(String bean, View v) {
        MApp.getInstance().refreshFloat();
        onSizeSelected(bean);
        return true;
    }

    /**
     * The first field is read as height and the second as width, and the width is printed first:
     * "300*200" gives width 200 and length 300. Any other field count yields an empty string;
     * non-numeric fields make Integer.parseInt throw.
     */
    public final String formatSize(Context ctx, String bean) {
        String sizeRshStr = "";
        String[] sizeArr = bean.split("\\*");
        if (2 == sizeArr.length) {
            int height = Integer.parseInt(sizeArr[0]);
            int width = Integer.parseInt(sizeArr[1]);
            sizeRshStr = ctx.getString(R.string.g_width) + ": " + width + "  *  " + ctx.getString(R.string.g_length) + " :" + height + " (mm)";
        }
        return sizeRshStr;
    }

    @Override
    public void bindItem(BindingViewHolder<ItemEditMaterialSizeBinding> holder, String bean) {
        super.bindItem(holder, bean);
        holder.itemView.setOnClickListener(v -> handleClick(bean, v));
        holder.itemView.setOnLongClickListener(v -> handleLongClick(bean, v));
        holder.getBinding().tvSize.setText(formatSize(holder.itemView.getContext(), bean));
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_edit_material_size;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    public abstract void onSizeSelected(String bean);
}
