/*
 * Keeps one shared TCP connection to a printer and matches request lines to answer lines by id.
 * connect opens the socket on a new thread and stays on it reading lines. request writes under the
 * object lock and parks its listener in pending under the id. read removes the listener when its
 * answer arrives and posts it to the main thread. When the stream ends, every listener still
 * pending fails with "connection closed" and the callback hears the channel go down.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The TCP connection to a printer found by NSD. Requests are JSON lines
 * {"id":n,"method":..,"params":{..}}; each answer line carries the same id and either "result" or
 * "error" {"code","message"}. Answers reach their listeners on the main thread; the connect
 * callback is told on the connection's thread.
 */
public class WlanClient {
    private static final WlanClient instance = new WlanClient();

    /**
     * Listeners awaiting answers, keyed by request id; callers' threads and the reading thread
     * both touch it, hence the concurrent map.
     */
    private final Map<Integer, RequestListener> pending = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Socket socket;
    private OutputStream out;
    private ConnectWlanDeviceCallback callback;
    /**
     * Last id handed out; it is incremented under the lock, so the first request gets 1.
     */
    private int nextId;

    public static WlanClient getInstance() {
        return instance;
    }

    /** Connects on a thread of its own; the callback hears the channel and the result. */
    public void connect(String host, int port, ConnectWlanDeviceCallback callback) {
        new Thread(() -> {
            // Any earlier socket is closed first, which ends its reading thread's loop and fails
            // that connection's pending requests.
            disconnect();
            Socket s = new Socket();
            try {
                // Waits at most 5 s for the connection; on failure only onConnect(false) is
                // called.
                s.connect(new InetSocketAddress(host, port), 5000);
                synchronized (this) {
                    socket = s;
                    out = s.getOutputStream();
                    this.callback = callback;
                }
            } catch (IOException e) {
                callback.onConnect(false);
                return;
            }
            callback.onChannelActive(true);
            callback.onConnect(true);
            // This thread stays in the read loop for the connection's whole lifetime.
            read(s, callback);
        }, "WlanClient").start();
    }

    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
            // Clearing the field makes later requests fail with "not connected"; the socket itself
            // is closed outside the lock.
            socket = null;
        }
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized boolean isConnected() {
        return socket != null && !socket.isClosed();
    }

    /** Sends one request; the listener hears its answer (or the failure to send it). */
    public void request(String method, JSONObject params, RequestListener listener) {
        int id = 0;
        try {
            synchronized (this) {
                // A disconnected client throws here, so the catch below answers the listener with
                // an error at once.
                if (socket == null) throw new IOException("not connected");
                id = ++nextId;
                JSONObject line = new JSONObject();
                line.put("id", id);
                line.put("method", method);
                line.put("params", params == null ? new JSONObject() : params);
                // The listener is registered before the line is written, so an answer arriving
                // quickly on the reading thread still finds it.
                if (listener != null) pending.put(id, listener);
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (Exception e) {
            // On failure the id's listener is dropped and told at once on the calling thread. If
            // the socket was missing, id is still 0, which matches no entry.
            pending.remove(id);
            if (listener != null) listener.onResponse(false, null, new GallanorError(-1, e.getMessage()));
        }
    }

    private void read(Socket s, ConnectWlanDeviceCallback callback) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                try {
                    JSONObject reply = new JSONObject(line);
                    // An answer without an id looks up 0, which no request uses; answers with no
                    // waiting listener are skipped, and lines that are not JSON are ignored.
                    RequestListener listener = pending.remove(reply.optInt("id"));
                    if (listener == null) continue;
                    JSONObject error = reply.optJSONObject("error");
                    if (error == null) {
                        main.post(() -> listener.onResponse(true, reply, null));
                    } else {
                        GallanorError e = new GallanorError(error.optInt("code"), error.optString("message"));
                        main.post(() -> listener.onResponse(false, reply, e));
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (IOException ignored) {
        }
        // Once the stream ends or fails, every request still waiting is failed, and then the
        // callback hears the channel go down.
        for (RequestListener listener : pending.values()) {
            main.post(() -> listener.onResponse(false, null, new GallanorError(-1, "connection closed")));
        }
        pending.clear();
        callback.onChannelActive(false);
    }
}
