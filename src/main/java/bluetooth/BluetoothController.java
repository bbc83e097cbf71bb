/*
 * Keeps one BLE GATT connection and sends byte commands over a single write characteristic.
 * GattCallback fills in connection state, the agreed MTU and the notification flag through the
 * setters. Sends are accepted only once both the connected and notification flags are true. Every
 * send runs on one single-thread executor, so writes, pauses and reply waits happen strictly in
 * submission order. Replies build up in GattCallback's static text buffer, and waitForReply posts
 * a finished reply on the event bus.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.LogUtils;

import config.AppPaths;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothController {
    /**
     * Created lazily by getInstance without locking. GattCallback reaches the same object through
     * it to update state.
     */
    public static BluetoothController instance;

    /**
     * The agreed ATT MTU, set from onMtuChanged. It stays 0 until an MTU request succeeds, and
     * sendLargeBytes sizes its packets from it.
     */
    public int mtu;
    /**
     * Static, so each construction overwrites it with the adapter from the same system service.
     */
    public static BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt gatt;//标识连接
    public boolean connected;//标记是否连接
    public boolean notificationEnabled;//标识notification是否可用，true才可以发送数据

    /**
     * A single worker thread, so a long reply wait or packet pause delays every later send.
     */
    public final ExecutorService executor;

    public BluetoothController() {
        BluetoothManager bluetoothManager = (BluetoothManager) MApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        executor = Executors.newSingleThreadExecutor();
    }

    public static BluetoothController getInstance() {
        if (instance == null) instance = new BluetoothController();
        return instance;
    }

    /**
     * 直接根据设备连接蓝牙
     */
    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice bluetoothDevice) {
        GattCallback mGattCallback = new GattCallback();
        // 绑定数据回复的监听
        gatt = bluetoothDevice.connectGatt(MApp.getInstance(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * 直接根据mac地址连接蓝牙
     *
     * @param deviceAddress mac地址
     */
    public void connectAddress(String deviceAddress) {
        // An address that is not a valid MAC string makes getRemoteDevice throw
        // IllegalArgumentException.
        connect(bluetoothAdapter.getRemoteDevice(deviceAddress));
    }

    /**
     * 断开蓝牙连接
     */
    @SuppressLint("MissingPermission")
    public void disconnect() {
        // The flags are cleared before the gatt is released, so a send still queued on the
        // executor sees them false and returns.
        connected = false;
        notificationEnabled = false;
        if (null != gatt) {
            gatt.disconnect();
            gatt.close();
            // Nulling the field makes writeChunk and sendBytes return early.
            gatt = null;
        }
    }

    /**
     * 是否连接
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * 是否开启notification可写状态
     */
    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }


    /**
     * Polls the static buffer shared with GattCallback: it sleeps timeout ms, then posts only when
     * the text ends with ';'. retries runs from 0 to 3, so it checks at most four times; a timeout
     * of 200 can block the executor for up to 800 ms. A partial reply without ';' stays in the
     * buffer and ends up at the front of the next reply.
     */
    public final void waitForReply(long timeout) {
        boolean replied = false;
        int retries = 0;
        while (!replied && (retries <= 3)) { // 重试 3 次
            try {
                Thread.sleep(timeout);// 休息 timeout后 再接受数据 ;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(GattCallback.receivedBuffer)) {
                if (GattCallback.receivedBuffer.endsWith(";")) {
                    LogUtils.dTag("Bluetooth数据", "content:" + GattCallback.receivedBuffer);
                    EventBus.getDefault().post(new SerialPortDataEvent(GattCallback.receivedBuffer));
                    // Clearing after posting stops the next reply from carrying this one's text.
                    GattCallback.receivedBuffer = "";
                    replied = true;
                    break;
                }
            }
            retries++;
        }
    }

    /**
     * Writes one packet, checking nothing but a live gatt; size and pacing are the caller's job.
     * It returns silently when the service has not been discovered.
     */
    public void writeChunk(byte[] chunk) {
        // A local copy, so the reference cannot change under this method if disconnect nulls the
        // field.
        final BluetoothGatt gatt = this.gatt;
        if (gatt == null) {
            return;
        }
        BluetoothGattService service = gatt.getService(AppPaths.SERVICE_UUID);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
            // The default write type asks the device for a write response.
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristic.setValue(chunk);
            // False means the stack did not accept the write; the result is only logged.
            boolean flag = gatt.writeCharacteristic(characteristic);
            LogUtils.d("send 数据 success:" + flag);
        }
    }

    @SuppressLint("MissingPermission")
    public void sendBytes(final byte[] bytes, final long waitTime) {
        // 在后台线程中执行蓝牙发送，发送成功且 waitTime 大于 0 时等待回复
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Sends made before setup finishes are dropped, not queued.
                if (!isConnected() || !isNotificationEnabled()) { // 是否连接 ，是否支持写入；
                    return;
                }
                final BluetoothGatt gatt = BluetoothController.this.gatt;
                if (gatt == null) {
                    return;
                }
                BluetoothGattService service = gatt.getService(AppPaths.SERVICE_UUID);
                if (null != service) {
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    characteristic.setValue(bytes);
                    boolean flag = gatt.writeCharacteristic(characteristic);
                    LogUtils.d("send 数据 success:" + flag);
                    // A reply is awaited only for an accepted write with waitTime > 0; waitTime
                    // 300 holds the executor for up to 1200 ms.
                    if (flag && waitTime > 0) {
                        waitForReply(waitTime);
                    }
                }
            }
        });
    }

    /**
     * 分包发送，每包长度不超过 MTU - 3，包之间间隔 400 毫秒
     */
    public void sendLargeBytes(final byte[] bytes) {
        // Splits the payload into packets of mtu - 3 bytes. With mtu 517 the limit is 514, so 1200
        // bytes go out as 514, 514, then 172. A 400 ms pause follows each full packet, but none
        // follows the last.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isConnected() || !isNotificationEnabled()) { // 是否连接 ，是否支持写入；
                    return;
                }
                byte[] mBuffer = bytes;
                // 3 bytes are taken by the ATT opcode and handle.
                int limit = mtu - 3;// ATT 头部 3个字节
                LogUtils.d(" mBuffer size=" + mBuffer.length);
                while (mBuffer.length > limit) {
                    byte[] trunk = ArrayUtils.subArray(mBuffer, 0, limit);
                    LogUtils.d("mBuffer limit size=" + trunk.length);
                    // 减少bytes 中的元素个数 等于 limit 值
                    mBuffer = ArrayUtils.subArray(mBuffer, limit, bytes.length);
                    writeChunk(trunk);
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.d("mBuffer size remain=" + mBuffer.length);
                writeChunk(mBuffer);
            }
        });
    }

    /**
     * The three setters below are how GattCallback passes state to the sending code.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

}
