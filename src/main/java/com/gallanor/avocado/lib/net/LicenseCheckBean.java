package com.gallanor.avocado.lib.net;

/** An accepted licence: seconds until it expires, until the next check, and the retry rule. */
public class LicenseCheckBean {
    private long expires_in;
    private long polling_time;
    private int retry_count;
    private long retry_time;

    public long getExpires_in() {
        return expires_in;
    }

    public long getPolling_time() {
        return polling_time;
    }

    public int getRetry_count() {
        return retry_count;
    }

    public long getRetry_time() {
        return retry_time;
    }

    @Override
    public String toString() {
        return "LicenseCheckBean{expires_in=" + expires_in + ", polling_time=" + polling_time
                + ", retry_count=" + retry_count + ", retry_time=" + retry_time + "}";
    }
}
