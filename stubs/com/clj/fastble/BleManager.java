// Replaces FastBle's com.clj.fastble.BleManager (com.clj.fastble:FastBleLib, not served by any
// registry): a small BLE manager over Android's BluetoothAdapter / BluetoothLeScanner /
// BluetoothGatt with the members the app calls: scan with a rule, connect, notify, write,
// disconnect, and the settings calls (kept, timeouts applied to connect).
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager instance = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig rule = new BleScanRuleConfig();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback scanCallback;
    private long connectOverTime = 10000;

    /** One GATT connection with its callbacks. */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        final Map<UUID, BleNotifyCallback> notifies = new HashMap<>();
        /**
         * One write callback per connection, replaced by each write, so overlapping writes all
         * report to the last caller; FastBle keeps one per characteristic.
         */
        BleWriteCallback write;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
                return;
            }
            handler.post(() -> {
                synchronized (connections) {
                    connections.remove(device.getMac());
                }
                g.close();
                if (connected) {
                    callback.onDisConnected(activeDisconnect, device, g, status);
                } else {
                    callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The discovery status is not checked here, so a failed discovery still reports
            // success; FastBle reports a failed discovery through onConnectFail.
            handler.post(() -> {
                connected = true;
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            final BleNotifyCallback notify = notifies.get(characteristic.getUuid());
            final byte[] value = characteristic.getValue();
            if (notify != null) handler.post(() -> notify.onCharacteristicChanged(value));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            final BleWriteCallback w = write;
            final byte[] value = characteristic.getValue();
            if (w == null) return;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    w.onWriteSuccess(1, 1, value);
                } else {
                    w.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                }
            });
        }
    }

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Both arguments are dropped here, so a failed connect is never retried; FastBle retries it
     * that many times, waiting the interval between tries.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /**
     * The timeout is dropped here, so notify and write never time out; FastBle fails an operation
     * with a timeout exception when no reply comes within that time.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        if (adapter != null) adapter.enable();
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config == null ? new BleScanRuleConfig() : config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** Scans for the rule's time; each device matching the rule is reported once. */
    public void scan(final BleScanCallback callback) {
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
                if (!matches(device)) return;
                handler.post(() -> {
                    callback.onLeScan(device);
                    for (BleDevice d : found) {
                        if (d.getMac() != null && d.getMac().equals(device.getMac())) return;
                    }
                    found.add(device);
                    callback.onScanning(device);
                });
            }
        };
        scanState = BleScanState.STATE_SCANNING;
        scanner.startScan(scanCallback);
        callback.onScanStarted(true);
        handler.postDelayed(() -> {
            if (scanState == BleScanState.STATE_SCANNING) {
                cancelScan();
                callback.onScanFinished(found);
            }
        }, rule.getScanTimeOut() > 0 ? rule.getScanTimeOut() : 10000);
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) return;
        scanState = BleScanState.STATE_IDLE;
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null && scanCallback != null) scanner.stopScan(scanCallback);
    }

    private boolean matches(BleDevice device) {
        if (rule.getDeviceMac() != null && !rule.getDeviceMac().equalsIgnoreCase(device.getMac())) return false;
        String[] names = rule.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName();
            if (name == null) return false;
            for (String n : names) {
                if (rule.isFuzzy() ? name.contains(n) : name.equals(n)) return true;
            }
            return false;
        }
        return true;
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        if (context == null || device == null || device.getDevice() == null) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "not ready"));
            return null;
        }
        Connection connection = new Connection(device, callback);
        synchronized (connections) {
            connections.put(device.getMac(), connection);
        }
        callback.onStartConnect();
        connection.gatt = device.getDevice().connectGatt(context, false, connection);
        handler.postDelayed(() -> {
            if (!connection.connected && connection.gatt != null) {
                synchronized (connections) {
                    if (connections.get(device.getMac()) != connection) return;
                    connections.remove(device.getMac());
                }
                connection.gatt.close();
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
            }
        }, connectOverTime);
        return connection.gatt;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Connection connection = connection(device);
        return connection == null ? null : connection.gatt;
    }

    public boolean isConnected(BleDevice device) {
        Connection connection = connection(device);
        return connection != null && connection.connected;
    }

    /** Turns on notifications of a characteristic; the callback hears each value. */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = characteristic(connection, serviceUuid, notifyUuid);
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "no such characteristic"));
            return;
        }
        connection.notifies.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            connection.gatt.writeDescriptor(descriptor);
        }
        // Success is reported once the descriptor write is started, not when it completes, unlike
        // FastBle, which waits for the descriptor-write callback.
        callback.onNotifySuccess();
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = characteristic(connection, serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "no such characteristic"));
            return;
        }
        connection.write = callback;
        // The whole array goes out in one write, and onWriteSuccess always gets current 1 of total
        // 1; FastBle by default splits data into 20-byte packets and reports each packet's index
        // and the total.
        characteristic.setValue(data);
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write refused"));
        }
    }

    public void disconnect(BleDevice device) {
        Connection connection = connection(device);
        if (connection != null && connection.gatt != null) {
            connection.activeDisconnect = true;
            connection.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        List<Connection> all;
        synchronized (connections) {
            all = new ArrayList<>(connections.values());
        }
        for (Connection connection : all) disconnect(connection.device);
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
        synchronized (connections) {
            for (Connection connection : connections.values()) {
                if (connection.gatt != null) connection.gatt.close();
            }
            connections.clear();
        }
    }

    private Connection connection(BleDevice device) {
        if (device == null) return null;
        synchronized (connections) {
            return connections.get(device.getMac());
        }
    }

    private static BluetoothGattCharacteristic characteristic(Connection connection, String serviceUuid, String uuid) {
        if (connection == null || connection.gatt == null) return null;
        android.bluetooth.BluetoothGattService service = connection.gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
    }
}
