/*
 * Lists found printers, binding each printer into its row and logging its name and MAC address.
 * Tapping the connect button passes the printer straight to onPrinterSelected, without the scan
 * handling that the BLE device list uses.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemHprtBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.LogUtils;
import com.hprt.cp4lib.CP4Printer;

public class HprtSearchAdapter extends BaseDataBindingAdapter<CP4Printer, ItemHprtBinding> {

    @Override
    @SuppressLint("MissingPermission")
    public void bindItem(BindingViewHolder<ItemHprtBinding> holder, @SuppressLint("RecyclerView") final CP4Printer printer) {
        super.bindItem(holder, printer);
        holder.getBinding().setPrinter(printer);

        LogUtils.e("BluetoothDevice name:" + printer.getName());
        LogUtils.e("BluetoothDevice type:" + printer.getMac());

        holder.getBinding().btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrinterSelected(printer);
            }
        });
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
            return R.layout.item_hprt;
    }

    @Override
    public int getVariableId() {
        return 50;
    }

    /**
     * Invoked with the row's printer on each connect tap; it is public and non-final, so a
     * subclass can act on the choice.
     */
    @SuppressLint("MissingPermission")
    public void onPrinterSelected(CP4Printer bean) {
    }
}
