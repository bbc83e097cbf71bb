/*
 * Receives NsdManager discovery events for startWlanDiscover, keeps the manager's discovering flag
 * in step and forwards each event to the caller. Every found service is reported first and then
 * resolved straight away. Only resolutions that pass WlanResolveListener's product check reach
 * onServiceResolved.
 */
package com.gallanor.avocado.lib;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

class WlanDiscoveryListener implements NsdManager.DiscoveryListener {

    public final AvocadoManager manager;

    public final WlanDiscoverCallback callback;

    public WlanDiscoveryListener(AvocadoManager manager, WlanDiscoverCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        try {
            // Even after a failure, asks NsdManager to stop this listener, ignoring the
            // IllegalArgumentException that NsdManager throws for a listener it does not hold.
            AvocadoManager.getNsdManager(this.manager).stopServiceDiscovery(this);
        } catch (IllegalArgumentException ignored) {
        }
        this.callback.onStartDiscoveryFailed(serviceType, errorCode);
        // The flag is cleared after the caller is told; a failed stop leaves it unchanged until
        // onDiscoveryStopped.
        AvocadoManager.setDiscovering(this.manager, false);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        try {
            AvocadoManager.getNsdManager(this.manager).stopServiceDiscovery(this);
        } catch (IllegalArgumentException ignored) {
        }
        this.callback.onStopDiscoveryFailed(serviceType, errorCode);
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        AvocadoManager.setDiscovering(this.manager, true);
        this.callback.onDiscoveryStarted();
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        AvocadoManager.setDiscovering(this.manager, false);
        this.callback.onDiscoveryStopped(serviceType);
    }

    @Override
    public void onServiceFound(NsdServiceInfo serviceInfo) {
        this.callback.onServiceFound(serviceInfo);
        // Several services found in a row start several resolves; WlanResolveListener retries
        // those that fail with FAILURE_ALREADY_ACTIVE.
        AvocadoManager.resolveServiceFor(this.manager, serviceInfo, this.callback);
    }

    @Override
    public void onServiceLost(NsdServiceInfo serviceInfo) {
        this.callback.onServiceLost(serviceInfo);
    }
}
