/*
 * Narrows FastBle scan results to devices of the supported models that have not yet joined a
 * network, then passes them to the caller. PacketHeader parses each result's scan record. Devices
 * with the support flag set are logged and skipped. onScanStarted and onScanFinished pass straight
 * through, and the finished list is forwarded as the library gives it, without this class's
 * filtering.
 */
package com.gallanor.avocado.lib;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.gallanor.avocado.lib.header.PacketHeader;

import log.Logger;

import java.util.List;

class BleScanCallbackAdapter extends BleScanCallback {

    public final AvocadoManager manager;

    public final AvocadoBluetoothScanCallback callback;

    public BleScanCallbackAdapter(AvocadoManager manager, AvocadoBluetoothScanCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }


    @Override
    public void onLeScan(BleDevice bleDevice) {
        super.onLeScan(bleDevice);
    }

    @Override
    public void onScanStarted(boolean success) {
        this.callback.onScanStarted(success);
    }

    @Override
    public void onScanning(BleDevice result) {
        PacketHeader packetHeader = new PacketHeader(result.getScanRecord());
        if (packetHeader.hasSupportFlag()) {
            Logger.debug("已配网设备，忽略 bleDevice = " + result.getName() + " MAC = " + result.getMac());
            return;
        }
        byte[] modelCode = packetHeader.getModelCode();
        byte[] vendodCode = packetHeader.getVendorCode();

        // A device is accepted when its vendor code matches fennelAltPrefix and its model code
        // matches avocadoPrefix, or when its model code alone matches fennelLegacyPrefix, whatever
        // the vendor. Null or wrong-length codes never match.
        if ((AvocadoManager.matchPrefix(this.manager, vendodCode, AvocadoManager.getFennelAltPrefix())
                && AvocadoManager.matchPrefix(this.manager, modelCode, AvocadoManager.getAvocadoPrefix()))
                || AvocadoManager.matchPrefix(this.manager, modelCode, AvocadoManager.getFennelLegacyPrefix())) {
            Logger.info("搜索到设备 " + result.getMac());

            this.callback.onScanning(result);
        } else {
            Logger.verbose("搜索到其他设备 " + result.getName() + " MAC = " + result.getMac());
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        this.callback.onScanFinished(scanResultList);
    }
}
