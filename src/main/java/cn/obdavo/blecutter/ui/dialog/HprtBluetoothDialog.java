/*
 * Runs a dialog that lists nearby named BLE devices, connects to the one tapped and sends it a
 * Wi-Fi setup line. Showing it builds the layout through onCreate and then scans. A tap in the
 * adapter calls connect, which stops the scan. A successful connection opens the Wi-Fi form, and
 * sendWifi writes the form's answer to the SERVICE/WRITE characteristic of selectedDevice. dismiss
 * tears everything down: it stops any scan, drops the connection and hides the loading overlay.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.LoadingDialogManager;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.SecurityTypeBean;
import cn.obdavo.blecutter.databinding.DialogHprtBuletoothsBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;
import cn.obdavo.blecutter.ui.adapter.HprtBluetoothsAdapter;
import cn.obdavo.blecutter.util.RecyclerViewNoBugLinearLayoutManager;

/**
 * Gives a CP4 printer Wi-Fi over BLE: scans for BLE devices, connects to the one picked, collects
 * SSID, password and security type with HprtWifiConfigDialog and writes them to the printer's
 * serial characteristic as "WIFI:<type>;<ssid>;<password>".
 */
public class HprtBluetoothDialog extends AppCompatDialog {
    /**
     * The GATT service and characteristic that sendWifi writes to; both are passed to every write.
     */
    public static final String SERVICE = "49535343-fe7d-4ae5-8fa9-9fafd205e455";
    public static final String WRITE = "49535343-8841-43f4-a8d4-ecbe34729bb3";

    public final AppCompatActivity activity;
    public DialogHprtBuletoothsBinding binding;
    public HprtBluetoothsAdapter adapter;
    /**
     * Filled by the scan callbacks and handed to the adapter as the same list object; startScan
     * empties it before each scan.
     */
    public final List<BleDevice> devices = new ArrayList<>();
    /**
     * Set by connect before the connection is attempted; sendWifi writes to it and dismiss
     * disconnects it if it is still connected.
     */
    public BleDevice selectedDevice;
    /**
     * Created on the first successful connection and reused afterwards, so its listener is set
     * only once.
     */
    public HprtWifiConfigDialog wifiDialog;

    public HprtBluetoothDialog(AppCompatActivity activity) {
        super(activity, R.style.Theme_Light_Dialog);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_hprt_buletooths, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);
        setupWindow();
        binding.rvItem.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter = new HprtBluetoothsAdapter() {
            @Override
            public void connectDevice(BleDevice device) {
                connect(device);
            }
        };
        binding.rvItem.setAdapter(adapter);
        binding.btClose.setOnClickListener(v -> dismiss());
        binding.btRefresh.setOnClickListener(v -> startScan());
        binding.ibHelp.setOnClickListener(v -> WebActivity.launch(getContext(), "http://docs.example/dl/help/hprt.html"));
        // The application object, not the activity, initialises BleManager, and Bluetooth is
        // switched on if it is off. Because show() runs onCreate first, this happens before the
        // first scan.
        BleManager.getInstance().init(MApp.getInstance());
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
        // Settings for every later connect: one reconnect attempt with a 5000 interval, a 20000
        // connect limit and a 5000 limit per operation.
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000).setConnectOverTime(20000).setOperateTimeout(5000);
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            android.view.WindowManager.LayoutParams attr = window.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(d);
            // The division comes before the multiplication. A 1080 x 1920 screen gives 1080 / 9 *
            // 7 = 840 px wide and 1920 / 16 * 10 = 1200 px high.
            attr.width = d.widthPixels / 9 * 7;
            attr.height = d.heightPixels / 16 * 10;
            attr.dimAmount = 0.40f;
            window.setAttributes(attr);
            // Taps outside the dialog do not close it; the close button, back and a successful
            // write go through dismiss.
            setCanceledOnTouchOutside(false);
        }
    }

    /** Every show starts from an empty list and a fresh scan. */
    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so adapter and BleManager are ready when
        // startScan uses them.
        super.show();
        startScan();
    }

    public final void startScan() {
        // Results of an earlier scan are cleared from the list, and a scan still running from a
        // previous refresh is cancelled before the new rule is set.
        devices.clear();
        adapter.setData(devices);
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(10000L).build());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.v("HPRT BLE scan started " + success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Devices that report no name are skipped. Each named report is appended, and the
                // whole list is handed to the adapter again.
                if (bleDevice.getName() == null) return;
                devices.add(bleDevice);
                adapter.setData(devices);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.v("HPRT BLE scan finished " + scanResultList.size());
            }
        });
    }

    public final void connect(BleDevice device) {
        // Scanning stops before the connection attempt. selectedDevice is recorded now, so
        // sendWifi and dismiss act on this device.
        BleManager.getInstance().cancelScan();
        selectedDevice = device;
        // The overlay stays up until onConnectFail, onConnectSuccess or dismiss hides it.
        LoadingDialogManager.getInstance().show(activity, activity.getString(R.string.g_msg_wait));
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_start));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_fail));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_suc));
                // The Wi-Fi form opens only after a connection succeeds; its confirm calls
                // sendWifi.
                showWifiConfigDialog();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.v("HPRT BLE disconnected");
            }
        });
    }

    public final void showWifiConfigDialog() {
        if (wifiDialog == null) {
            wifiDialog = new HprtWifiConfigDialog(activity);
            wifiDialog.setListener(this::sendWifi);
        }
        wifiDialog.show();
    }

    public final void sendWifi(String ssid, String password, SecurityTypeBean type) {
        // The payload is UTF-8 text. For example, a type value of 2, ssid Lab and password pw1
        // give the bytes of WIFI:2;Lab;pw1.
        byte[] data = ("WIFI:" + type.getType() + ";" + ssid + ";" + password).getBytes(StandardCharsets.UTF_8);
        BleManager.getInstance().write(selectedDevice, SERVICE, WRITE, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_send_suc));
                // Closing on success also disconnects the device through dismiss. A failure only
                // shows a toast and leaves the dialog and connection open.
                dismiss();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_send_fail));
            }
        });
    }

    @Override
    public void dismiss() {
        // However the dialog closes, the window goes first. Then any running scan is cancelled, a
        // connected selectedDevice is disconnected and the loading overlay is hidden.
        super.dismiss();
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        if (selectedDevice != null && BleManager.getInstance().isConnected(selectedDevice)) {
            BleManager.getInstance().disconnect(selectedDevice);
        }
        LoadingDialogManager.getInstance().dismiss();
    }
}
