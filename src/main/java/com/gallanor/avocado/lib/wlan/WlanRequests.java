/*
 * Wraps each printer request as a call through the shared WlanClient, building its params from
 * key/value pairs or a Gson-serialised bean. Most methods send and return at once, and the answer
 * reaches the listener on the main thread. queryJobProgress alone runs a blocking loop on its own
 * thread. It uses call to wait for each job_data answer before sending the next section, so
 * sections go strictly in order. It expects a job_id taken from a create_job answer.
 */
package com.gallanor.avocado.lib.wlan;

import android.util.Base64;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The printer's requests over WlanClient. A job is created with create_job (the file's name and
 * size; the answer holds result.job_id) and its file then sent by queryJobProgress in job_data
 * sections of 32 KiB (base64), closed with job_end.
 */
public class WlanRequests {
    public static final int SECTION = 32 * 1024;

    /**
     * Takes alternating keys and values, e.g. params("job_id", 7, "offset", 0) gives
     * {"job_id":7,"offset":0}. If a key is not a String, building stops and the pairs put so far
     * are returned.
     */
    private static JSONObject params(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        } catch (Exception ignored) {
        }
        return o;
    }

    /**
     * Turns a bean into a JSONObject through Gson. A value whose JSON is not an object, such as a
     * number or string, is returned unchanged.
     */
    private static Object json(Object bean) {
        try {
            return new JSONObject(new Gson().toJson(bean));
        } catch (Exception e) {
            return bean;
        }
    }

    private static void send(String method, JSONObject params, RequestListener listener) {
        WlanClient.getInstance().request(method, params, listener);
    }

    /**
     * Example: a SleepTimeBean with off_interval 10 is sent as "value":{"off_interval":10}.
     */
    public static void setProperty(String name, Object value, RequestListener listener) {
        send("set_property", params("name", name, "value", json(value)), listener);
    }

    public static void getApPwd(RequestListener listener) {
        send("get_property", params("name", "ap_pwd"), listener);
    }

    public static void getSleepTime(RequestListener listener) {
        send("get_property", params("name", "off_interval"), listener);
    }

    public static void getDeviceStatus(RequestListener listener) {
        // Null params go out as an empty object, because WlanClient substitutes one.
        send("get_device_status", null, listener);
    }

    public static void setPrintLock(boolean lock, RequestListener listener) {
        send("set_print_lock", params("lock", lock), listener);
    }

    public static void getPrintLockStatus(RequestListener listener) {
        send("get_print_lock", null, listener);
    }

    public static void getMixedStatus(RequestListener listener) {
        send("get_mixed_status", null, listener);
    }

    public static void getDeviceInfo(RequestListener listener) {
        send("get_device_info", null, listener);
    }

    public static void cancelJob(int cancelType, RequestListener listener) {
        send("cancel_job", params("cancel_type", cancelType), listener);
    }

    public static void resume(RequestListener listener) {
        send("resume", null, listener);
    }

    public static void getJobInfo(int jobId, RequestListener listener) {
        send("get_job_info", params("job_id", jobId), listener);
    }

    public static void getJobInfos(ArrayList<Integer> jobIds, RequestListener listener) {
        send("get_job_infos", params("job_ids", new JSONArray(jobIds)), listener);
    }

    public static void cleanEng(RequestListener listener) {
        send("clean_eng", null, listener);
    }

    /**
     * A bean that serialises to an object becomes the params itself; anything else is wrapped as
     * {"value": ...}.
     */
    public static <T> void callMethod(String method, T params, RequestListener listener) {
        Object p = json(params);
        send(method, p instanceof JSONObject ? (JSONObject) p : params("value", p), listener);
    }

    /**
     * type is "firmware" for an update, else "print"; file_size comes from File.length(), which is
     * 0 for a missing file.
     */
    public static void createJob(String filePath, int jobType, boolean isUpdate, RequestListener listener) {
        File file = new File(filePath);
        send("create_job", params("type", isUpdate ? "firmware" : "print", "job_type", jobType,
                "file_name", file.getName(), "file_size", file.length(), "mac", WlanSession.deviceMac), listener);
    }

    public static void createJobWithOptions(String filePath, int jobType, int copies, int subset, String content, String paper,
                                            String quality, boolean isUpdate, RequestListener listener) {
        File file = new File(filePath);
        send("create_job", params("type", isUpdate ? "firmware" : "print", "job_type", jobType, "copies", copies,
                "subset", subset, "content", content, "paper", paper, "quality", quality,
                "file_name", file.getName(), "file_size", file.length(), "mac", WlanSession.deviceMac), listener);
    }

    /** Sends the job's file on a thread of its own, telling the listener the progress. */
    public static void queryJobProgress(String filePath, int jobId, ProgressListener listener) {
        // The listener is called on this worker thread, not on the main thread.
        new Thread(() -> {
            File file = new File(filePath);
            long sent = 0;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[SECTION];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Each section carries its byte offset in the file and only the n bytes read.
                    // Example: when each read fills the buffer, a 70000-byte file goes out at
                    // offsets 0, 32768 and 65536, the last carrying 4464 bytes.
                    GallanorError error = call("job_data", params("job_id", jobId, "offset", sent,
                            "data", Base64.encodeToString(buffer, 0, n, Base64.NO_WRAP)));
                    if (error != null) {
                        // Progress is bytes sent over the file size in percent, with Math.max
                        // guarding an empty file; e.g. 65536 of 70000 bytes gives 93.
                        listener.onProgressChange(false, (int) (sent * 100 / Math.max(1, file.length())), error);
                        listener.onFinished(false, error);
                        return;
                    }
                    sent += n;
                    listener.onProgressChange(true, (int) (sent * 100 / Math.max(1, file.length())), null);
                }
                // job_end is sent only after every section was answered without error, and its
                // result decides onFinished.
                GallanorError error = call("job_end", params("job_id", jobId));
                listener.onFinished(error == null, error);
            } catch (Exception e) {
                // Exceptions such as a missing file or an interrupted wait end the job as failed
                // with code -1.
                listener.onFinished(false, new GallanorError(-1, e.getMessage()));
            }
        }, "WlanJobData").start();
    }

    /** One request, waited for; null on success, else the error. */
    private static GallanorError call(String method, JSONObject params) throws InterruptedException {
        // Printer answers release the latch from the main thread, so call must not run on the main
        // thread, or it waits out the full 30 s. A send that fails at once releases it before the
        // wait.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<GallanorError> result = new AtomicReference<>();
        send(method, params, (ok, json, error) -> {
            if (!ok) result.set(error != null ? error : new GallanorError(-1, method + " failed"));
            done.countDown();
        });
        // After 30 s without an answer a timeout error is returned; the listener stays in pending
        // until an answer arrives or the connection closes.
        if (!done.await(30, TimeUnit.SECONDS)) return new GallanorError(-1, method + " timed out");
        return result.get();
    }
}
