/*
 * Timer task that repeats the license upload with the context and app key held by the
 * LicenseCheckCallback that scheduled it; the new response gets a fresh LicenseCheckCallback.
 */
package com.gallanor.avocado.lib;

import java.util.TimerTask;

class LicensePollTask extends TimerTask {

    public final LicenseCheckCallback licenseCallback;

    public LicensePollTask(LicenseCheckCallback licenseCallback) {
        this.licenseCallback = licenseCallback;
    }

    @Override
    public void run() {
        LicenseCheckCallback callback = this.licenseCallback;
        AvocadoManager.uploadDeviceInfoFor(callback.manager, callback.context, callback.appKey);
    }
}
