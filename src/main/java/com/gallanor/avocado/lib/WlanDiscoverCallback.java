package com.gallanor.avocado.lib;

import android.net.nsd.NsdServiceInfo;

/** A network service discovery of printers (_hniot._tcp); resolved services have passed the product check. */
public interface WlanDiscoverCallback {
    void onDiscoveryStarted();

    void onServiceFound(NsdServiceInfo serviceInfo);

    void onServiceLost(NsdServiceInfo serviceInfo);

    void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode);

    void onServiceResolved(NsdServiceInfo serviceInfo);

    void onDiscoveryStopped(String serviceType);

    void onStartDiscoveryFailed(String serviceType, int errorCode);

    void onStopDiscoveryFailed(String serviceType, int errorCode);
}
