package monitor;

import java.util.ArrayList;
import java.util.List;

import app.net.cpnp.TileFetcher;
import info.PrinterInfo;

/**
 * Reads a printer's status (CPNP status request) every 300 ms on its own thread and hands each
 * reply to the listener, in the printer's PrinterInfo (status null when the printer did not
 * answer).
 */
public class DeviceMonitor {
    public interface Listener {
        void onJobUpdate(PrinterInfo info);

        void onFlagChanged(boolean defaultSide);
    }

    public static final List<DeviceMonitor> running = new ArrayList<>();

    public final PrinterInfo info;
    public final Listener listener;
    public final TileFetcher fetcher = new TileFetcher();
    public volatile boolean stopped;

    public DeviceMonitor(PrinterInfo info, Listener listener) {
        this.info = info;
        this.listener = listener;
    }

    public void start() {
        synchronized (running) {
            running.add(this);
        }
        Thread thread = new Thread(() -> {
            while (!stopped) {
                info.status = fetcher.requestStatus(info.ipAddress, 0x20, new byte[0], 0);
                if (stopped) break;
                listener.onJobUpdate(info);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "DeviceMonitor");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        stopped = true;
        synchronized (running) {
            running.remove(this);
        }
    }

    /** Stops every running monitor. */
    public static void stopAll() {
        synchronized (running) {
            for (DeviceMonitor monitor : running) monitor.stopped = true;
            running.clear();
        }
    }
}
