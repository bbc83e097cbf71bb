package standin.cutter;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import app.bluetooth.BluetoothChatService;
import app.bluetooth.DeviceCommunicator;
import bluetooth.GattCallback;
import cn.obdavo.blecutter.MApp;
import config.AppPaths;

/**
 * Puts the Cutter stand-in behind Robolectric's Bluetooth shadows as a bonded device of the
 * default adapter: classic (its RFCOMM socket's streams are served by Cutter.serve) or LE (its
 * GATT service answers each characteristic write with notifications). Call inside a Robolectric
 * run, after the application is created and before the app looks for the device.
 */
public final class CutterBluetooth {
    public static final String CLASSIC_ADDRESS = "00:11:22:33:44:55";
    public static final String LE_ADDRESS = "00:11:22:33:44:66";
    /** The client characteristic configuration descriptor that carries the notify switch. */
    private static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Counts installs, so a socket closed after a later install is not served again. */
    private static volatile int installs;

    private CutterBluetooth() {
    }

    /** A bonded classic (SPP) cutter named "Cutter". */
    public static BluetoothDevice installClassic(Cutter cutter) {
        BluetoothDevice device = bondedDevice(CLASSIC_ADDRESS, "Cutter", BluetoothDevice.DEVICE_TYPE_CLASSIC);
        serveNextSocket(device, cutter, installs);
        return device;
    }

    /** A bonded LE cutter named "Cutter LE" that grants at most the given ATT MTU. */
    public static BluetoothDevice installLe(Cutter cutter, int mtu) {
        BluetoothDevice device = bondedDevice(LE_ADDRESS, "Cutter LE", BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(gatt -> serveGatt(gatt, cutter, mtu));
        return device;
    }

    private static BluetoothDevice bondedDevice(String address, String name, int type) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setType(type);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowAdapter.setBondedDevices(Collections.singleton(device));
        installs++;
        resetLinks();
        return device;
    }

    /**
     * The app keeps its links in static singletons, which outlive one Robolectric test: they are
     * closed and made again on this test's adapter.
     */
    private static void resetLinks() {
        if (DeviceCommunicator.instance != null) {
            DeviceCommunicator.instance.release();
        }
        if (MApp.sessionHelper != null) {
            MApp.sessionHelper.stop();
        }
        bluetooth.BluetoothController.instance = null;
        app.bluetooth.BluetoothController.instance = null;
        GattCallback.receivedBuffer = "";
        MApp.sessionHelper = new BluetoothChatService();
    }

    /**
     * All RFCOMM sockets the shadows hand out are one shared object until ShadowBluetoothDevice is
     * reset; once the app closes the one served, a fresh one is prepared for its next connect.
     */
    private static void serveNextSocket(BluetoothDevice device, Cutter cutter, int install) {
        if (install != installs) {
            return;
        }
        ShadowBluetoothDevice.reset();
        BluetoothSocket socket;
        try {
            socket = device.createRfcommSocketToServiceRecord(BluetoothChatService.SPP_UUID);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowBluetoothSocket shadowSocket = shadowOf(socket);
        // The shadow's pipe wakes its reader only on flush (or after a second); a device gets
        // each write at once, so the app's end flushes every write.
        PipedInputStream fromApp = new PipedInputStream(8192);
        try {
            shadowSocket.setOutputStream(new PipedOutputStream(fromApp) {
                @Override
                public void write(byte[] bytes, int offset, int length) throws IOException {
                    super.write(bytes, offset, length);
                    flush();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cutter.serve(fromApp, shadowSocket.getInputStreamFeeder(), () -> serveNextSocket(device, cutter, install));
    }

    private static void serveGatt(BluetoothGatt gatt, Cutter cutter, int mtu) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(AppPaths.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(AppPaths.CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCC_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(characteristic);
        shadowGatt.setGattCallback(new CutterGattCallback(shadowGatt.getGattCallback(), cutter, mtu));
        shadowGatt.notifyConnection(gatt.getDevice().getAddress());
    }

    /**
     * Sits between the GATT shadow and the app's callback: limits the MTU to the cutter's, hands
     * each written value to the cutter and sends its reply back as notifications of at most
     * MTU - 3 bytes.
     */
    private static final class CutterGattCallback extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final Cutter cutter;
        private final int maxMtu;
        private int mtu = 23;

        CutterGattCallback(BluetoothGattCallback app, Cutter cutter, int maxMtu) {
            this.app = app;
            this.cutter = cutter;
            this.maxMtu = maxMtu;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int requested, int status) {
            mtu = Math.min(requested, maxMtu);
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
            app.onCharacteristicWrite(gatt, written, status);
            byte[] reply = cutter.receive(written.getValue());
            for (int from = 0; from < reply.length; from += mtu - 3) {
                BluetoothGattCharacteristic notified = new BluetoothGattCharacteristic(written.getUuid(), written.getProperties(), 0);
                notified.setValue(Arrays.copyOfRange(reply, from, Math.min(reply.length, from + mtu - 3)));
                app.onCharacteristicChanged(gatt, notified);
            }
        }
    }
}
