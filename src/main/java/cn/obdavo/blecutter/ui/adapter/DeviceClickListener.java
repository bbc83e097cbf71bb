/*
 * Handles a tap on a device row's connect button by connecting through the owning adapter, first
 * stopping any scan that is running.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.view.View;

import cn.obdavo.blecutter.base.BindingViewHolder;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import com.clj.fastble.BleManager;

public class DeviceClickListener implements View.OnClickListener {
    public final HprtBluetoothsAdapter adapter;
    public final BindingViewHolder holder;
    public final BleDevice device;

    public DeviceClickListener(HprtBluetoothsAdapter adapter, BindingViewHolder holder, BleDevice device) {
        this.adapter = adapter;
        this.holder = holder;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // While scanning, the scan is cancelled and the connect is posted 500 ms later on the
        // row's view through RetryConnectRunnable; otherwise the adapter connects at once.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            // 停止扫描
            BleManager.getInstance().cancelScan();
            // 延迟连接
            holder.itemView.postDelayed(new RetryConnectRunnable(DeviceClickListener.this), 500);
        } else {
            adapter.connectDevice(device);
        }
    }
}
