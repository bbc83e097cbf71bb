package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;

import app.net.cpnp.PrintResponse;
import app.net.cpnp.TileFetcher;
import app.net.util.NetUtils;
import events.DeviceCallback;
import events.PrintJobListener;
import info.PrinterInfo;
import printing.Printer;

/**
 * A printer the app can print on, made by g() from its address once it answers with a Canon
 * device ID. l() is its model, m() its serial number, k() its address; q() prepares it (reads its
 * status), p() tells whether it was ready then; n() registers a status callback and starts
 * monitoring; o() checks that a job belongs to it; r() prints a job.
 */
public abstract class CanonPrintDeviceBase {

    /** Handler on the main thread that receives the device's messages. */
    public static class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }
    }

    public final Context context;
    public final InetAddress address;
    public final String deviceId;
    public final PrinterInfo info;
    public final Printer printer = new Printer();
    public final TileFetcher fetcher = new TileFetcher();
    public volatile boolean ready;
    public volatile boolean printMode;

    protected CanonPrintDeviceBase(Context context, InetAddress address, String deviceId) {
        this.context = context;
        this.address = address;
        this.deviceId = deviceId;
        this.info = new PrinterInfo(address.getHostAddress());
    }

    /** The printer at address, or null when nothing there answers as a Canon printer (blocks). */
    public static CanonPrintDeviceBase g(Context context, InetAddress address) {
        if (address == null) {
            return null;
        }
        String deviceId = new TileFetcher().requestText(address.getHostAddress());
        if (deviceId == null || !NetUtils.containsValue(deviceId, "MFG", "Canon")) {
            return null;
        }
        return new CanonPrintDevice(context, address, deviceId);
    }

    public PrinterInfo i() {
        return info;
    }

    public String l() {
        String model = NetUtils.findValue(deviceId, "MDL");
        return model == null ? "" : model;
    }

    public String m() {
        String serial = NetUtils.findValue(deviceId, "SN");
        return serial == null ? "" : serial;
    }

    public InetAddress k() {
        return address;
    }

    public abstract void n(DeviceCallback callback);

    public boolean o(CanonPrintJob job) {
        return job != null && job.device == this && !printMode;
    }

    public boolean p() {
        return ready;
    }

    /** Reads the printer's status; true when it answered, ready when it is idle without error. */
    public boolean q() {
        PrintResponse status = fetcher.requestStatus(info.ipAddress, 0x20, new byte[0], 0);
        ready = status != null && status.valid && status.error == 0 && status.deviceStatus == 0;
        return status != null && status.valid;
    }

    public abstract void r(CanonPrintJob job, PrintJobListener listener);

    public abstract EventHandler handler();

    public abstract void startMonitoring();

    public void cancel() {
        printer.cancel();
    }

    @Override
    public String toString() {
        return l() + " (" + address.getHostAddress() + ")";
    }
}
