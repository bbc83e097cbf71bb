/*
 * Runs one licence check per call on a new background thread and hands the outcome back on the
 * main thread through the callback. verifyLicense builds the JSON body, posts it and reads the
 * reply body. It turns that reply into either a LicenseCheckBean or a code and message. The
 * singleton holds only the main-thread Handler.
 */
package com.gallanor.avocado.lib.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the licence server whether this app may use the printer SDK. The request is a JSON POST
 * to the address in the system property avocado.license (default the licence server on this
 * machine, http://127.0.0.1:8766/api/license/verify): app_key, vendor, uuid, package_name,
 * device_info. The answer {"code":0,"data":{expires_in, polling_time, retry_count, retry_time}}
 * accepts; any other answer, or none, refuses with its code and message. The callback runs on
 * the main thread.
 */
public class LicenseManager {
    public static final String DEFAULT_URL = "http://127.0.0.1:8766/api/license/verify";
    private static LicenseManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LicenseManager() {
    }

    /**
     * The context is not used; every caller shares the one instance created on the first call.
     */
    public static synchronized LicenseManager getInstance(Context context) {
        if (instance == null) instance = new LicenseManager();
        return instance;
    }

    public void verifyLicense(String appKey, String vendor, String uuid, String packageName, JSONObject deviceInfo,
                              LicenseCallback<LicenseCheckBean> callback) {
        new Thread(() -> {
            int code;
            String message;
            LicenseCheckBean bean = null;
            try {
                JSONObject request = new JSONObject();
                request.put("app_key", appKey);
                request.put("vendor", vendor);
                request.put("uuid", uuid);
                request.put("package_name", packageName);
                request.put("device_info", deviceInfo);
                // When the system property is set it overrides DEFAULT_URL; it is read again on
                // every call.
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("avocado.license", DEFAULT_URL)).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                int http = connection.getResponseCode();
                // For status 400 and up the body comes from the error stream, which may be null;
                // read then gives "{}", so the HTTP status becomes the code.
                InputStream in = http < 400 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject reply = new JSONObject(read(in));
                // Without a "code" field the HTTP status is taken as the code. Example: a 200
                // reply lacking "code" yields code 200, fails the code == 0 test below and is
                // refused.
                code = reply.optInt("code", http);
                message = reply.optString("message", "HTTP " + http);
                // Only status 200, code 0 and a "data" field together produce a bean; any other
                // combination leaves bean null and ends in onFailure.
                if (http == 200 && code == 0 && reply.has("data")) {
                    bean = new Gson().fromJson(reply.getJSONObject("data").toString(), LicenseCheckBean.class);
                }
            } catch (Exception e) {
                // Any thrown error, including a reply body that is not JSON, is reported as code
                // -1.
                code = -1;
                message = "licence server not reached: " + e.getMessage();
            }
            // Copied into final locals because the posted lambda cannot capture the reassigned
            // variables.
            final int c = code;
            final String m = message;
            final LicenseCheckBean b = bean;
            handler.post(() -> {
                if (b != null) {
                    callback.onSuccess(c, b);
                } else {
                    callback.onFailure(c, m);
                }
            });
        }, "LicenseManager").start();
    }

    /**
     * Reads the stream to its end and decodes it as UTF-8; a null stream reads as an empty JSON
     * object.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "{}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
