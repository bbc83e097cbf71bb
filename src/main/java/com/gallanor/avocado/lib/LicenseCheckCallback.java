/*
 * Reacts to license verification results and keeps re-checking on timers. A response with a
 * positive expires_in enables the SDK, resets the retry count and schedules LicensePollTask, which
 * repeats the whole upload and lands in a new instance of this class. A failure while enabled
 * schedules LicenseRetryTask until retry_count is reached, then disables the SDK.
 */
package com.gallanor.avocado.lib;

import android.content.Context;

import com.gallanor.avocado.lib.net.LicenseCallback;
import com.gallanor.avocado.lib.net.LicenseCheckBean;

import log.Logger;

import java.util.Timer;

class LicenseCheckCallback implements
        LicenseCallback<LicenseCheckBean> {
    public final AvocadoManager manager;

    public final Context context;

    public final String appKey;

    public LicenseCheckCallback(AvocadoManager manager, Context context, String appKey) {
        this.manager = manager;
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public void onSuccess(int resultCode, LicenseCheckBean licenseCheckBean) {
        Logger.debug("resultCode = " + resultCode + " licenseCheckBean = " + licenseCheckBean);
        AvocadoManager.setLicenseBean(this.manager, licenseCheckBean);
        // A successful call with expires_in of 0 or less still disables the SDK.
        if (AvocadoManager.getLicenseBean(this.manager).getExpires_in() > 0) {
            //开启 sdk
            AvocadoManager.setSdkEnabled(this.manager, true);
            //清空重试次数
            AvocadoManager.setRetryAttempts(this.manager, 0);
            //定义定时器 上传解决的信息
            LicensePollTask licensePollTask = new LicensePollTask(LicenseCheckCallback.this);
            //定时器 polling_time 秒后执行
            Timer timer = new Timer();
            // Seconds are converted to milliseconds, so a polling_time of 300 waits 300000 ms.
            // Each schedule creates its own Timer, and the task runs on that Timer's thread.
            timer.schedule(licensePollTask, AvocadoManager.getLicenseBean(this.manager).getPolling_time() * 1000);
        } else {
            AvocadoManager.setSdkEnabled(this.manager, false);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        Logger.debug("errorCode = " + errorCode + " errorMessage = " + errorMessage);
        if (AvocadoManager.isSdkEnabled(this.manager)) {
            AvocadoManager.incrementRetryAttempts(this.manager);
            // The count is incremented before the comparison. With a retry_count of 3, failures
            // one and two schedule retries and the third disables the SDK. Any later success sets
            // the count back to 0.
            if (AvocadoManager.getRetryAttempts(this.manager) < AvocadoManager.getLicenseBean(this.manager).getRetry_count()) {
                //定义定时器
                LicenseRetryTask licenseRetryTask = new LicenseRetryTask(LicenseCheckCallback.this);
                //定时器 retry_time 秒后重试
                Timer timer = new Timer();
                timer.schedule(licenseRetryTask, AvocadoManager.getLicenseBean(this.manager).getRetry_time() * 1000);
                return;
            }
        }
        // Reached when the SDK was already disabled, for example when the first check fails, or
        // when the retries are used up.
        AvocadoManager.setSdkEnabled(this.manager, false);
    }
}
