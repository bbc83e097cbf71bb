package com.gallanor.avocado.lib.wlan;

/** The steps of WlanAuthenticator: authentication, credentials sent, the printer's Wi-Fi result. */
public interface WlanDeviceListener {
    void onSendInfo(boolean success);

    void onDeviceConnectWlan(boolean success, byte[] code);

    void onAuthenticated(boolean success);
}
