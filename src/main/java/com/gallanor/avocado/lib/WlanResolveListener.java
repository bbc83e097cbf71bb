/*
 * Handles the result of resolving one discovered service. Internal and max-limit errors go to the
 * caller at once. FAILURE_ALREADY_ACTIVE re-resolves the same service, counting in the manager,
 * before reporting; other error codes are dropped. A resolved service reaches the caller only if
 * its "pid" attribute equals FENNEL_SKY_PRODUCT_ID_STRING.
 */
package com.gallanor.avocado.lib;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.Map;

class WlanResolveListener implements NsdManager.ResolveListener {

    public final AvocadoManager manager;


    public final WlanDiscoverCallback callback;

    public WlanResolveListener(AvocadoManager manager, WlanDiscoverCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        switch (errorCode) {
            case NsdManager.FAILURE_INTERNAL_ERROR:
            case NsdManager.FAILURE_MAX_LIMIT:

                this.callback.onResolveFailed(serviceInfo, errorCode);
                break;
            case NsdManager.FAILURE_ALREADY_ACTIVE:
                // Checked before the increment, so counts 0, 1 and 2 each trigger a re-resolve. At
                // 3 the count resets to 0 and the failure is reported, giving at most three
                // retries.
                if (AvocadoManager.getResolveRetryCount(this.manager) < 3) {
                    AvocadoManager.incrementResolveRetryCount(this.manager);
                    AvocadoManager.resolveServiceFor(this.manager, serviceInfo, this.callback);
                } else {
                    AvocadoManager.setResolveRetryCount(this.manager, 0);
                    this.callback.onResolveFailed(serviceInfo, errorCode);
                }
                break;
            default:
                //no-op
        }
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        Map<String, byte[]> attr = serviceInfo.getAttributes();
        byte[] productIDBytes = attr.get("pid");
        if (productIDBytes == null) {
            return;
        }
        // Decoded with the platform default charset. Services without "pid", or with any other
        // value, are dropped without telling the caller.
        String productIdentifyString = new String(productIDBytes);
        if (!AvocadoManager.FENNEL_SKY_PRODUCT_ID_STRING.equals(productIdentifyString)) {

            return;
        }
        this.callback.onServiceResolved(serviceInfo);
    }
}
