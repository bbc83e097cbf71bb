package com.gallanor.avocado.lib;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * The steps of giving a printer Wi-Fi credentials over BLE: connect, authentication, sending the
 * credentials, the printer's Wi-Fi result (code[0]: 1 joining, 2 joined + 4 IPv4 bytes, 4 failed).
 */
public interface AvocadoConfigureCallback {
    void onAuthenticated(boolean isSuccess);

    void onConnected(boolean isSuccess, BleDevice device, BleException exception);

    void onDeviceConnectWlan(boolean isSuccess, byte[] code);

    void onSendInfo(boolean isSuccess);

    void onStartConnect();

    void onStartFailed(String code);
}
