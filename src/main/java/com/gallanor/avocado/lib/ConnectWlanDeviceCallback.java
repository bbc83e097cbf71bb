package com.gallanor.avocado.lib;

/** A Wi-Fi (TCP) connection to a printer: the channel coming up or down and the connect result. */
public interface ConnectWlanDeviceCallback {
    void onChannelActive(boolean isActive);

    void onConnect(boolean isConnected);
}
