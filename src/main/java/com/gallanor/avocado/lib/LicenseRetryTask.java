/*
 * Timer task scheduled after a failed check. It repeats the same license upload with the stored
 * context and app key, and the new response goes to a fresh LicenseCheckCallback.
 */
package com.gallanor.avocado.lib;

import java.util.TimerTask;

class LicenseRetryTask extends TimerTask {
    public final LicenseCheckCallback licenseCallback;

    public LicenseRetryTask(LicenseCheckCallback licenseCallback) {
        this.licenseCallback = licenseCallback;
    }

    @Override
    public void run() {
        LicenseCheckCallback callback = this.licenseCallback;
        AvocadoManager.uploadDeviceInfoFor(callback.manager, callback.context, callback.appKey);
    }
}
