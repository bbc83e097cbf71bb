package com.gallanor.avocado.lib.wlan;

/** The printer the Wi-Fi connection is with: its MAC, set once a connection succeeds. */
public class WlanSession {
    public static String deviceMac;
}
