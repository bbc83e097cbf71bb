/*
 * Connects the BLE link opened by configureNetwork to the Wi-Fi provisioning step. The start of
 * the connection and its result go straight to the caller's AvocadoConfigureCallback. On success,
 * a WlanAuthenticator starts with the stored SSID and password, and its later stages reach the
 * same callback through WlanConfigureListenerForwarder.
 */
package com.gallanor.avocado.lib;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.wlan.WlanAuthenticator;

class BleConfigureConnectCallback extends BleGattCallback {

    public final AvocadoManager manager;

    public final AvocadoConfigureCallback callback;

    public final String ssid;

    public final String password;

    public BleConfigureConnectCallback(AvocadoManager manager, AvocadoConfigureCallback callback, String ssid, String password) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void onStartConnect() {
        this.callback.onStartConnect();
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        this.callback.onConnected(false, bleDevice, exception);
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // The caller gets onConnected(true) before authentication starts; on the failure path,
        // authentication is never started.
        this.callback.onConnected(true, bleDevice, null);
        new WlanAuthenticator(bleDevice, this.ssid, this.password, new WlanConfigureListenerForwarder(this)).start();
    }

    /**
     * A link drop after connecting is not passed to the caller.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

    }
}
