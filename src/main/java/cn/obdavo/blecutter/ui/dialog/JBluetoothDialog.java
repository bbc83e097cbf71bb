/*
 * Scans for BLE devices, lists them, and sends Wi-Fi credentials to the device the user taps.
 * show() clears the list and starts a scan, and each scanned device is appended and pushed to the
 * adapter. Tapping a row records selectedDevice and opens a JWifiConfigDialog. Its confirm calls
 * configureNetwork2, which runs AvocadoManager's configuration and reports each stage with toasts.
 * dismiss() cancels a running scan, disconnects the selected device if it is connected, destroys
 * the BleManager and closes the loading dialog, so BLE state lives only as long as the dialog is
 * open.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.databinding.DialogHprtBuletoothsBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;
import cn.obdavo.blecutter.ui.adapter.HprtBluetoothsAdapter;
import cn.obdavo.blecutter.util.RecyclerViewNoBugLinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.AvocadoBluetoothScanCallback;
import com.gallanor.avocado.lib.AvocadoConfigureCallback;
import com.gallanor.avocado.lib.AvocadoManager;

import app.util.LoadingDialogManager;

import com.clj.fastble.utils.HexUtil;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import com.clj.fastble.BleManager;

public class JBluetoothDialog extends AppCompatDialog {
    public final AppCompatActivity activity;

    /**
     * Milliseconds: 60 × 1000 = 60 000, one minute.
     */
    public long scanTimeout = 60 * 1000;

    public Button closeButton;
    public Button refreshButton;
    public ImageButton helpButton;
    public RecyclerView recyclerView;
    public HprtBluetoothsAdapter adapter;
    /**
     * One list shared with the adapter through setData. show and refresh empty it, and the scan
     * callback appends to it.
     */
    public final List<BleDevice> devices = new ArrayList<>();

    public DialogHprtBuletoothsBinding binding;
    public JWifiConfigDialog wifiDialog;

    /**
     * The device from the most recent row tap. The Wi-Fi listener reads it when the user confirms,
     * and close and dismiss disconnect it.
     */
    public BleDevice selectedDevice;

    public JBluetoothDialog(AppCompatActivity context) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = context;
    }

    private void onCloseClick(View view) {
        if (selectedDevice != null) {
            BleManager.getInstance().disconnect(selectedDevice);
        }
        dismiss();
    }

    private void onHelpClick(View view) {
        WebActivity.launch(getContext(), "http://docs.example/dl/help/jprt.html");
    }

    /**
     * Pushing the emptied list to the adapter clears the old rows before the new scan starts
     * adding devices.
     */
    private void onRefreshClick(View view) {
        devices.clear();
        adapter.setData(devices);
        startScan();
    }

    public final void initRecyclerView() {
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the adapter's own connect behaviour by calling super, then records the device and
        // opens the Wi-Fi form.
        adapter = new HprtBluetoothsAdapter() {
            @Override
            public void connectDevice(BleDevice device) {
                super.connectDevice(device);
                selectedDevice = device;
                showWifiConfigDialog();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Initialises Avocado with the application context and asks the system to turn Bluetooth on if
     * it is off. It then configures BleManager with one reconnect attempt after 5000 ms, a 20 000
     * ms connect timeout and a 5000 ms operation timeout.
     */
    public final void initBluetoothManager() {
        AvocadoManager.getInstance().initBluetooth(MApp.getInstance());
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }

    /**
     * Sizes the dialog from the screen using integer division before multiplication. On a 1080 ×
     * 1920 screen, width is 1080/9*7 = 840 and height is 1920/16*10 = 1200. The attribute width
     * set afterwards replaces the full-screen width passed to setLayout.
     */
    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            android.view.WindowManager.LayoutParams attr = window.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(d);
            window.setLayout(d.widthPixels, window.getAttributes().height);
            attr.width = d.widthPixels / 9 * 7;
            attr.height = d.heightPixels / 16 * 10;
            attr.dimAmount = 0.40f;
            window.setAttributes(attr);
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_hprt_buletooths, null, false);
        setContentView(binding.getRoot());
        binding.setAppTheme(MApp.appTheme);

        setupWindow();
        recyclerView = findViewById(R.id.rv_item);
        closeButton = findViewById(R.id.bt_close);
        refreshButton = findViewById(R.id.bt_refresh);
        helpButton = findViewById(R.id.ib_help);
        closeButton.setOnClickListener(this::onCloseClick);
        helpButton.setOnClickListener(this::onHelpClick);
        initRecyclerView();
        // Runs in onCreate, and super.show() triggers onCreate the first time the dialog is shown,
        // so Bluetooth is set up before show() starts the first scan.
        initBluetoothManager();
        refreshButton.setOnClickListener(this::onRefreshClick);
    }

    /**
     * Shows a loading dialog and then reacts to each configuration callback. Failed
     * authentication, a failed send or a failed connect calls stopConfigure. The loading dialog
     * closes on authentication or send failure, on any connect result, and on a start failure. A
     * Wi-Fi success closes it through this dialog's dismiss().
     */
    public final void configureNetwork2(BleDevice bleDevice, String ssId, String password) {
        LoadingDialogManager.getInstance().show(activity, activity.getString(R.string.g_msg_wait));
        AvocadoManager.getInstance().configureNetwork(bleDevice, ssId, password, new AvocadoConfigureCallback() {
            @Override
            public void onAuthenticated(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_auth_fail));
                    LoadingDialogManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_auth_suc));
                }
            }

            @Override
            public void onConnected(boolean isSuccess, BleDevice device, BleException exception) {
                if (!isSuccess) {
                    ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_fail));
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_suc));
                }
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onDeviceConnectWlan(boolean isSuccess, byte[] code) {
                LogUtils.e("配网结果 isSuccess = " + isSuccess + " " + code[0]);
                if (code[0] == 1) {
                    ToastUtils.showShort(getContext().getString(R.string.log_j_print_ble_connect_net));
                } else if (code[0] == 2) {
                    ToastUtils.showShort(getContext().getString(R.string.log_j_print_ble_connect_net_suc));
                    String ip = "";
                    // Bytes 1..4 carry the IPv4 address the device obtained
                    if (code.length == 5) {
                        for (int i = 1; i < code.length; i++) {
                            int num = code[i] & 0xff;
                            Logger.log("num = " + num);
                            if (i != code.length - 1) {
                                ip += num + ".";
                            } else {
                                ip += num;
                            }
                        }
                    }
                    // The address is only logged, and an empty string means the reply did not have
                    // exactly five bytes.
                    if (!TextUtils.isEmpty(ip))
                        Logger.log("获取到ip = " + ip);
                    else
                        Logger.log("未能成功获取到ip");
                    AvocadoManager.getInstance().stopConfigure();
                    // This dismiss() is the overridden one below, so it also cancels scanning,
                    // disconnects the device and destroys the BleManager.
                    dismiss();
                } else if (code[0] == 4) {
                    ToastUtils.showShort(getContext().getString(R.string.log_j_print_ble_connect_net_fail));
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.log_j_print_ble_connect_net_fail));
                    AvocadoManager.getInstance().stopConfigure();
                }
            }

            @Override
            public void onSendInfo(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_auth_fail));
                    LoadingDialogManager.getInstance().dismiss();
                    AvocadoManager.getInstance().stopConfigure();
                } else {
                    ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_auth_suc));
                }
            }

            @Override
            public void onStartConnect() {
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_start));
            }

            @Override
            public void onStartFailed(String code) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils.showLong(getContext().getString(R.string.log_j_print_ble_connect_start_fail) + ":" + code);
                dismiss();
            }
        });
    }

    private void showWifiDialog() {
        wifiDialog.show();
    }

    /**
     * The Wi-Fi dialog is created once and reused. Its listener reads selectedDevice when the user
     * confirms, so it uses the latest row tapped. Showing is posted through runOnUiThread so it
     * runs on the UI thread whichever thread calls this method.
     */
    public final void showWifiConfigDialog() {
        if (wifiDialog == null) {
            wifiDialog = new JWifiConfigDialog(activity);
            wifiDialog.setListener(new JWifiConfigDialog.OnWifiConfirmListener() {
                @Override
                public void onWifiConfigured(String ssid, String password) {
                    configureNetwork2(selectedDevice, ssid, password);
                }
            });
        }
        activity.runOnUiThread(this::showWifiDialog);
    }

    @Override
    public void show() {
        // Calling super first matters: on the first show it runs onCreate, which creates the
        // adapter used on the next lines.
        super.show();
        devices.clear();
        adapter.setData(devices);
        startScan();
    }

    /**
     * Each device reported by the scan is appended to devices, and the whole list is pushed to the
     * adapter again.
     */
    public final void startScan() {
        AvocadoManager.getInstance().startScanBluetooth(new AvocadoBluetoothScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.v("开始扫描设备");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                String stringBuilder = "扫描到设备 " + bleDevice.getMac()
                        + " scanRecord = " + HexUtil.formatHexString(bleDevice.getScanRecord(), true);
                devices.add(bleDevice);
                adapter.setData(devices);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.v("扫描设备结束");
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // BLE cleanup runs after the window is dismissed: a running scan is cancelled, the tapped
        // device is disconnected if still connected, and then BleManager is destroyed.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        if (selectedDevice != null) {
            if (BleManager.getInstance().isConnected(selectedDevice)) {
                BleManager.getInstance().disconnect(selectedDevice);
            }
        }
        BleManager.getInstance().destroy();
        LoadingDialogManager.getInstance().dismiss();
    }
}
