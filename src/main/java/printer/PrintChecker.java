package printer;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.util.SettingsStore;
import cn.obdavo.blecutter.ui.activity.UvPrintActivity;

/**
 * Finds the PC / UV print server on the local network. getResult() is the address to search from:
 * the system property printer.lan when set, else this device's Wi-Fi address, else "" (no Wi-Fi).
 * check() asks every host of that /24 network (only the printer.lan address when that is set) on
 * the screen's saved port and on DEFAULT_PORT; the first that answers HTTP is stored as the
 * screen's address (uvprint_ip / uvprint_port for the UV screen, print_ip / print_port otherwise)
 * and the listener is told, on a worker thread.
 */
public class PrintChecker {
    public static final int DEFAULT_PORT = 8089;

    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    public final Context context;
    public final String keyPrefix;
    public Listener listener;

    public PrintChecker(Context context) {
        this.context = context;
        this.keyPrefix = context instanceof UvPrintActivity ? "uvprint_" : "print_";
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getResult() {
        String lan = System.getProperty("printer.lan");
        if (lan != null) {
            return lan;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return "";
        }
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    /** Searches on a worker thread; with save the address found is stored. */
    public void check(final boolean save) {
        final String from = getResult();
        new Thread(() -> {
            String found = TextUtils.isEmpty(from) ? null : search(from);
            if (found == null) {
                if (listener != null) listener.onFailure();
                return;
            }
            if (save) {
                int colon = found.lastIndexOf(':');
                SettingsStore.getInstance().putString(keyPrefix + "ip", found.substring(0, colon));
                SettingsStore.getInstance().putString(keyPrefix + "port", found.substring(colon + 1));
            }
            if (listener != null) listener.onSuccess();
        }, "PrintChecker").start();
    }

    /** "host:port" of the first server that answers, or null. */
    public String search(String from) {
        List<String> hosts = new ArrayList<>();
        if (System.getProperty("printer.lan") != null) {
            hosts.add(from);
        } else {
            String prefix = from.substring(0, from.lastIndexOf('.') + 1);
            for (int i = 1; i < 255; i++) hosts.add(prefix + i);
        }
        List<Integer> ports = new ArrayList<>();
        String saved = SettingsStore.getInstance().getString(keyPrefix + "port", "");
        try {
            ports.add(Integer.parseInt(saved));
        } catch (NumberFormatException ignored) {
        }
        if (!ports.contains(DEFAULT_PORT)) ports.add(DEFAULT_PORT);
        AtomicReference<String> result = new AtomicReference<>();
        ExecutorService pool = Executors.newFixedThreadPool(32);
        for (String host : hosts) {
            for (int port : ports) {
                pool.execute(() -> {
                    if (result.get() == null && answers(host, port)) result.compareAndSet(null, host + ":" + port);
                });
            }
        }
        pool.shutdown();
        try {
            pool.awaitTermination(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    private static boolean answers(String host, int port) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("http://" + host + ":" + port + "/rest/connect").openConnection();
            connection.setConnectTimeout(500);
            connection.setReadTimeout(2000);
            int code = connection.getResponseCode();
            return code > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
