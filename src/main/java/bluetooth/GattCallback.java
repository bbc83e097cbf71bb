/*
 * Handles GATT events for one connection and runs setup as a fixed chain. On connect it waits a
 * second and requests a 517-byte MTU; on MTU success it discovers services. On discovery it turns
 * on notifications for the app characteristic and writes its descriptors one at a time. A second
 * later it posts CONNECT_SUC and saves the device address. Incoming notification bytes are
 * appended to a static text buffer that BluetoothController.waitForReply reads and clears.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import com.blankj.utilcode.util.LogUtils;

import app.util.SettingsStore;

import config.AppPaths;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GattCallback extends BluetoothGattCallback {
    /**
     * Static, so every callback instance and the sending thread share it. It only grows until a
     * reply ending in ';' is taken.
     */
    public static String receivedBuffer = "";//记录接收数据

    /**
     * Descriptors waiting to be written. Android allows one outstanding GATT operation at a time,
     * so each write starts from the previous one's onDescriptorWrite.
     */
    private final Queue<BluetoothGattDescriptor> pendingDescriptors = new ConcurrentLinkedQueue<>();

    @Override
    @SuppressLint("MissingPermission")
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtils.d("onConnectionStateChange status:" + status);
        // Any other status or state, including a normal disconnect, posts CONNECT_ERR; the
        // connected flag is not cleared here.
        if ((status == BluetoothGatt.GATT_SUCCESS) && (newState == BluetoothProfile.STATE_CONNECTED)) { // success
            // The device name goes into MApp.screenHeight and its type into MApp.maxRetryCount.
            MApp.screenHeight = gatt.getDevice().getName();
            MApp.maxRetryCount = gatt.getDevice().getType();
            BluetoothController.getInstance().setConnected(true);
            // The MTU request sleeps first, so it runs on AsyncTask's pool rather than on the
            // callback thread.
            AsyncTask.execute(() -> requestMtuDelayed(gatt));
        } else { // error  连接失败
            EventBus.getDefault().post(new MessageEvent<>("CONNECT_ERR"));
        }
    }

    /**
     * 延迟 1秒后请求MTU
     */
    public static void requestMtuDelayed(BluetoothGatt gatt) {
        try {
            Thread.sleep(1000L);// 休息 延迟 1秒;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 517 is the largest ATT MTU a client may request. The device may grant less, and
        // onMtuChanged reports the agreed value.
        gatt.requestMtu(517);
    }

    /**
     * MTU 返回成功，则发现服务
     *
     * @param gatt   gatt
     * @param mtu    MTU 值
     * @param status 状态
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        LogUtils.e("" + mtu);
        // On failure the chain stops here: services are never discovered and notifications never
        // turn on.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothController.getInstance().setMtu(mtu);
            gatt.discoverServices();
        }
    }


    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtils.d("onServicesDiscovered status:" + status);
        if ((status == BluetoothGatt.GATT_SUCCESS)) { // success
            enableNotifications(gatt);// 允许通知
        }
    }

    @SuppressLint("MissingPermission")
    public final void enableNotifications(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(AppPaths.SERVICE_UUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(AppPaths.CHARACTERISTIC_UUID);
        // This only enables local delivery; the peer also needs the descriptor writes below. The
        // controller's flag takes this result even when it is false.
        boolean b = gatt.setCharacteristicNotification(characteristic, true);
        BluetoothController.getInstance().setNotificationEnabled(b);
        if (b) {
            LogUtils.e("isEnableNotification");
            List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
            // With no descriptors, the writes are skipped but connection success is still
            // announced.
            if (descriptorList != null && descriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    // ENABLE_NOTIFICATION_VALUE is set on every descriptor of the characteristic,
                    // not only the configuration one.
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    pendingDescriptors.add(descriptor);
                }
                writeNextDescriptor(gatt);
            }
            // 通知 连接成功 ，允许发送数据
            AsyncTask.execute(() -> notifyConnected(gatt));
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Called whatever the status, so a failed write still moves on to the next descriptor; an
        // empty queue ends the chain.
        writeNextDescriptor(gatt);
    }

    @SuppressLint("MissingPermission")
    private void writeNextDescriptor(BluetoothGatt gatt) {
        BluetoothGattDescriptor next = pendingDescriptors.poll();
        if (next != null) {
            gatt.writeDescriptor(next);
        }
    }

    /**
     * 延迟 1秒通知连接成功
     */
    public static void notifyConnected(BluetoothGatt gatt) {
        try {
            Thread.sleep(1000L);// 休息 延迟 1秒;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MessageEvent<>("CONNECT_SUC"));
        SettingsStore.getInstance().put("DeviceAddress", gatt.getDevice().getAddress());
    }


    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        //读取数据
        final byte[] data = characteristic.getValue();
        // Decodes with the platform default charset. Each notification is appended as it arrives,
        // so a reply split over several packets is rebuilt in order.
        String temp = new String(data);
        LogUtils.e("数据:" + temp);
        receivedBuffer += temp;
    }

}
