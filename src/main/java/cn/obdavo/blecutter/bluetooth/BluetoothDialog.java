package cn.obdavo.blecutter.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.DialogBuletoothsBinding;
import cn.obdavo.blecutter.databinding.ItemBluetoothsBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import app.bluetooth.BluetoothController;

import java.util.ArrayList;
import java.util.List;

/**
 * The cutter picker. It lists the bonded devices, then those a discovery finds (ACTION_FOUND,
 * posted by BluetoothStateBroadcastReceive). A pick connects: an LE device over GATT
 * (bluetooth.BluetoothController), a bonded classic one over RFCOMM (MApp.sessionHelper), and an
 * unbonded one is bonded first and connected when BOND_BONDED arrives. The link type and name go
 * to MApp.maxRetryCount and MApp.screenHeight, which the senders route on. The handshake and
 * closing this dialog follow the CONNECT_SUC / CONNECT_INIT_SUC events in the base activity.
 * Opened from InitActivity (openedFromInit), closing it goes on to MainActivity without a cutter.
 */
public class BluetoothDialog extends AppCompatDialog {
    public final Activity activity;
    public final boolean openedFromInit;
    public DialogBuletoothsBinding binding;
    public DeviceAdapter adapter;
    public final List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * An unbonded device picked by the user, connected once its bond is made.
     */
    public BluetoothDevice bondingDevice;

    public BluetoothDialog(Activity activity, boolean openedFromInit) {
        super(activity, R.style.Theme_Light_Dialog);
        this.activity = activity;
        this.openedFromInit = openedFromInit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_buletooths, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);
        setCanceledOnTouchOutside(false);
        // The layout is shared with the printer picker; no help page names the cutter's.
        binding.ibHelp.setVisibility(View.GONE);
        adapter = new DeviceAdapter();
        binding.rvItem.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvItem.setAdapter(adapter);
        binding.btRefresh.setOnClickListener(v -> listDevices());
        binding.btClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void show() {
        super.show();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listDevices();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        BluetoothController.getInstance().cancelDiscovery();
    }

    private void onCloseClick(View view) {
        dismiss();
        if (openedFromInit) {
            MainActivity.start(activity);
            activity.finish();
        }
    }

    /**
     * The bonded devices first, then a new discovery adds what it finds.
     */
    @SuppressLint("MissingPermission")
    public final void listDevices() {
        devices.clear();
        BluetoothAdapter bluetoothAdapter = BluetoothController.getAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.getBondedDevices() != null) {
            devices.addAll(bluetoothAdapter.getBondedDevices());
        }
        adapter.setData(devices);
        BluetoothController.getInstance().cancelDiscovery();
        BluetoothController.getInstance().startScan(activity);
    }

    @SuppressLint("MissingPermission")
    public final void connect(BluetoothDevice device) {
        BluetoothController.getInstance().cancelDiscovery();
        MApp.screenHeight = device.getName();
        MApp.maxRetryCount = device.getType();
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
            EventBus.getDefault().post(new MessageEvent<>("BLE_START_CONNECT"));
            bluetooth.BluetoothController.getInstance().connect(device);
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            EventBus.getDefault().post(new MessageEvent<>("BLE_START_CONNECT"));
            MApp.sessionHelper.connect(device);
        } else {
            bondingDevice = device;
            BluetoothController.getInstance().createBond(device);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        Object data = event.getData();
        if ("ACTION_FOUND".equals(event.getEvent()) && data instanceof BluetoothDevice && !devices.contains(data)) {
            devices.add((BluetoothDevice) data);
            adapter.setData(devices);
        } else if ("BOND_BONDED".equals(event.getEvent()) && data != null && data.equals(bondingDevice)) {
            bondingDevice = null;
            connect((BluetoothDevice) data);
        }
    }

    /**
     * One row per device; a tap connects to it.
     */
    public class DeviceAdapter extends BaseDataBindingAdapter<BluetoothDevice, ItemBluetoothsBinding> {
        @Override
        public void bindItem(BindingViewHolder<ItemBluetoothsBinding> holder, BluetoothDevice bean) {
            holder.getBinding().setAppTheme(MApp.appTheme);
            holder.itemView.setOnClickListener(v -> connect(bean));
        }

        @Override
        public int getVariableId() {
            return 5;
        }

        @NonNull
        @Override
        public int getItemLayoutId() {
            return R.layout.item_bluetooths;
        }
    }
}
