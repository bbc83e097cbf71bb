package com.gallanor.avocado.lib;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** A BLE scan for unconfigured printers: its start, each printer found, all found at the end. */
public interface AvocadoBluetoothScanCallback {
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);
}
