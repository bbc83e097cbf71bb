/*
 * Passes the Wi-Fi provisioning stages reported by WlanAuthenticator to the
 * AvocadoConfigureCallback held by the BleConfigureConnectCallback that started it. The stages are
 * credentials sent, authentication, and the device joining the network with its MAC.
 */
package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.WlanDeviceListener;

class WlanConfigureListenerForwarder implements WlanDeviceListener {

    public final BleConfigureConnectCallback owner;

    public WlanConfigureListenerForwarder(BleConfigureConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSendInfo(boolean success) {
        this.owner.callback.onSendInfo(success);
    }

    @Override
    public void onDeviceConnectWlan(boolean success, byte[] macAddress) {
        this.owner.callback.onDeviceConnectWlan(success, macAddress);
    }

    @Override
    public void onAuthenticated(boolean success) {
        this.owner.callback.onAuthenticated(success);
    }

}
