/*
 * Lists scanned BLE devices, binding each device into its row and logging its name and MAC
 * address. The connect button hands the device to a DeviceClickListener, which ends in
 * connectDevice, either at once or after a running scan is stopped.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemHprtBluetoothsBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.data.BleDevice;

public class HprtBluetoothsAdapter extends BaseDataBindingAdapter<BleDevice, ItemHprtBluetoothsBinding> {

    @Override
    @SuppressLint("MissingPermission")
    public void bindItem(BindingViewHolder<ItemHprtBluetoothsBinding> holder, @SuppressLint("RecyclerView") BleDevice bean) {
        super.bindItem(holder, bean);
        holder.getBinding().setDevice(bean);

        LogUtils.e("BluetoothDevice name:" + bean.getName());
        LogUtils.e("BluetoothDevice type:" + bean.getMac());

        holder.getBinding().btnConnect.setOnClickListener(new DeviceClickListener(HprtBluetoothsAdapter.this, holder, bean));
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_hprt_bluetooths;
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    /**
     * Entry point that DeviceClickListener and RetryConnectRunnable call with the tapped device;
     * it is public and non-final, so a subclass can supply the connection step.
     */
    @SuppressLint("MissingPermission")
    public void connectDevice(BleDevice device) {
    }
}
