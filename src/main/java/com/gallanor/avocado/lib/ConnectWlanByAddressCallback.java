/*
 * Wraps the caller's ConnectWlanDeviceCallback for a connection made by address. It forwards both
 * events unchanged and records the caller-supplied MAC in WlanSession.deviceMac once onConnect
 * reports success.
 */
package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.WlanSession;

class ConnectWlanByAddressCallback implements ConnectWlanDeviceCallback {

    public final AvocadoManager manager;

    public final ConnectWlanDeviceCallback callback;

    public final String mac;

    public ConnectWlanByAddressCallback(AvocadoManager manager, ConnectWlanDeviceCallback callback, String mac) {
        this.manager = manager;
        this.callback = callback;
        this.mac = mac;
    }

    @Override
    public void onChannelActive(boolean success) {
        this.callback.onChannelActive(success);
    }

    @Override
    public void onConnect(boolean success) {
        // The caller is told first, then deviceMac is set; a failed connection leaves the previous
        // deviceMac in place.
        this.callback.onConnect(success);
        if (success) {
            WlanSession.deviceMac = this.mac;
        }
    }
}
