package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.obdavo.blecutter.MApp;

import com.blankj.utilcode.util.LogUtils;

import app.util.PermissionUtil;
import app.util.SettingsStore;

import java.lang.reflect.Method;

/**
 * Process-wide holder of the default adapter. adapter is static and set when the first instance is
 * created.
 */
public class BluetoothController {
    public static BluetoothController instance;
    /**
     * This is null on a device without Bluetooth, since getDefaultAdapter returns null there.
     */
    public static android.bluetooth.BluetoothAdapter adapter;

    public BluetoothController() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static android.bluetooth.BluetoothAdapter getAdapter() {
        return adapter;
    }

    public static BluetoothController getInstance() {
        if (instance == null) {
            instance = new BluetoothController();
        }

        return instance;
    }


    public boolean enableBluetooth(final AppCompatActivity activity, ActivityResultCallback<ActivityResult> callback) {
        // enable() is tried directly first. The system request is launched only when that fails;
        // false then means the answer comes through callback. The launcher is registered on the
        // activity's registry, which unlike registerForActivityResult may be called once the
        // activity has started (InitActivity calls this from its idle-time initData).
        if (!adapter.isEnabled() && !adapter.enable()) {
            final Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            ActivityResultLauncher<Intent> activityResultLauncher = activity.getActivityResultRegistry().register("enableBluetooth", new ActivityResultContracts.StartActivityForResult(), callback);
            activityResultLauncher.launch(enableBtIntent);
            return false;
        }

        return true;
    }


    /**
     * Reconnects to the address saved after the last successful classic connect. LE devices go
     * through the GATT link (bluetooth.BluetoothController); other types must be bonded. Returns
     * false when nothing is saved or no bonded device matches.
     */
    public boolean connectSavedDevice() {
        // 获取最后连接设备信息
        String address = SettingsStore.getInstance().getString("DeviceAddress", "");
        if (!TextUtils.isEmpty(address)) {
            // 根据保存的地址获取蓝牙连接对象
            BluetoothDevice device = adapter.getRemoteDevice(address);
            // 类型 2 为低功耗（LE）设备
            if (device != null && device.getType() == 2) {
                // 连接该设备
                bluetooth.BluetoothController.getInstance().connect(device);
                return true;
            } else {
                for (BluetoothDevice bondedDevice : adapter.getBondedDevices()) {
                    if (bondedDevice.getAddress().equals(address)) {
                        LogUtils.d("qaz", "BondState>>>" + bondedDevice.getName());
                        MApp.screenHeight = bondedDevice.getName();
                        // The type stored here decides in DeviceCommunicator which link sends
                        // data.
                        MApp.maxRetryCount = bondedDevice.getType();
                        MApp.sessionHelper.connect(bondedDevice);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void cancelDiscovery() {
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }

    }

    public void createBond(BluetoothDevice device) {
        try {
            // createBond is invoked reflectively. Failures are only printed, so the caller gets no
            // sign that no bond was started.
            Method method = BluetoothDevice.class.getMethod("createBond");
            LogUtils.dTag("qaz", "开始配对");
            method.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void startScan(Context context) {
        // From API 23, discovery needs fine location permission (0 is PERMISSION_GRANTED). Without
        // it nothing starts and no permission is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && !adapter.isDiscovering()) {
                // With location services off, the user is prompted, but discovery is started
                // anyway.
                if (!PermissionUtil.isLocationEnabled(context)) {
                    PermissionUtil.requestLocationEnable(context);
                }

                adapter.startDiscovery();
            }
        } else if (!adapter.isDiscovering()) {
            adapter.startDiscovery();
        }

    }
}
