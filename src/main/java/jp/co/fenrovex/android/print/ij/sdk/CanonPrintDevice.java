package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.DeviceCallback;
import events.PrintJobListener;
import info.PrinterInfo;
import monitor.DeviceMonitor;
import printing.Printer;

/**
 * A Canon printer reached over CPNP. Its DeviceHandler runs on the main thread: monitor replies
 * (message 0) become PrinterStatus values for the registered DeviceCallbacks, message 1 registers
 * a callback, 7 (job end) and 8 (job change) reach the job's PrintJobListener.
 */
public class CanonPrintDevice extends CanonPrintDeviceBase {

    /**
     * The printer state.
     */
    public enum DeviceStatus
    {
        /**
         * Standby (waiting to accept the print job)
         */
        Idle,
     
        /**
         * Printing state (executing print job)
         */
        Printing,
    
        /**
         * Busy
         */
        Busy,
    
        /**
         * Unspecified errors.
         */
        GeneralError,
    
        /**
         * File error
         */
        FileError,
    
        /**
         * The communication was cut off with the printer.
         */
        Disconnected,
    
        /**
         * Out of paper
         */
        PaperEndError,
    
        /**
         * No paper tray.
         */
        NoTrayError,
    
        /**
         * Different paper tray
         */
        DifferentTrayError,
    
        /**
         * Unidentified paper tray
         */
        UnknownTrayError,
    
        /**
         * Paper abnormality.
         */
        PaperAbnormalError,
    
        /**
         * Out of ink.
         */
        InkEndError,
    
        /**
         * No ink cassette.
         */
        NoInkCassetteError,
    
        /**
         * Different ink cassette
         */
        DifferentInkCassetteError,
    
        /**
         * Unidentified ink cassette
         */
        UnknownInkCassetteError,
    
        /**
         * Neither paper tray nor ink cassette.
         */
        NoTrayAndInkCassetteError,
    
        /**
         * Different paper tray and ink cassette.
         */
        DifferentTrayAndInkCassetteError,
    
        /**
         * Error inconsistency between the ink ribbon and the tray is mounted.
         */
        IncorrectPairError,
    
        /**
         * Low battery state
         */
        LowBatteryError,
    
        /**
         * Decode error
         */
        DecodeError,
    
        /**
         * Ink abnormality.
         */
        InkAbnormalError,
    
        /**
         * Command error.
         */
        CmdError,
    
        /**
         * Paper jam error.
         */
        PaperJamError,
    
        /**
         * Unknown state.
         */
        Unknown
    }

    /** Main-thread handler of one device; the static helpers are what PrintJobThread calls. */
    public static class DeviceHandler extends EventHandler {
        public final CanonPrintDevice device;
        public final List<DeviceCallback> callbacks = new CopyOnWriteArrayList<>();
        public WeakReference<Printer> printerRef;
        public WeakReference<JobUpdates> listenerRef = new WeakReference<>(null);
        public PrintJobListener listener;

        public DeviceHandler(CanonPrintDevice device) {
            super(Looper.getMainLooper());
            this.device = device;
            this.printerRef = new WeakReference<>(device.printer);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    PrinterStatus status = toStatus((PrinterInfo) msg.obj);
                    device.lastStatus = status;
                    for (DeviceCallback callback : callbacks) callback.onStatusChanged(status);
                    break;
                case 1:
                    if (msg.obj instanceof DeviceCallback && !callbacks.contains(msg.obj)) {
                        callbacks.add((DeviceCallback) msg.obj);
                    }
                    break;
                case 7:
                case 8:
                    if (listener != null) listener.onJobStatusChanged((CanonPrintJob) msg.obj);
                    break;
                default:
                    break;
            }
        }

        public static WeakReference<Printer> getPrinterRef(DeviceHandler handler) {
            return handler.printerRef;
        }

        public static WeakReference<JobUpdates> getListenerRef(DeviceHandler handler) {
            return handler.listenerRef;
        }

        public static void stopMonitoring() {
            DeviceMonitor.stopAll();
        }

        public static void removeStatusCallback(DeviceHandler handler, DeviceCallback callback) {
            handler.callbacks.remove(callback);
        }

        public static void releasePrintMode(DeviceHandler handler) {
            handler.device.printMode = false;
        }
    }

    /** Passes job changes from the job's threads to the main thread. */
    public static class JobUpdates {
        public final DeviceHandler handler;

        public JobUpdates(DeviceHandler handler) {
            this.handler = handler;
        }

        public void onJobUpdated(CanonPrintJob job) {
            handler.sendMessage(handler.obtainMessage(8, job));
        }
    }

    public final DeviceHandler deviceHandler;
    public JobUpdates jobUpdates;
    public volatile PrinterStatus lastStatus;
    public DeviceMonitor monitor;

    public CanonPrintDevice(Context context, InetAddress address, String deviceId) {
        super(context, address, deviceId);
        deviceHandler = new DeviceHandler(this);
    }

    @Override
    public EventHandler handler() {
        return deviceHandler;
    }

    @Override
    public synchronized void startMonitoring() {
        if (monitor == null || monitor.stopped) {
            monitor = new DeviceMonitor(info, new DeviceEventListener(deviceHandler));
            monitor.start();
        }
    }

    @Override
    public void n(DeviceCallback callback) {
        deviceHandler.sendMessage(deviceHandler.obtainMessage(1, callback));
        startMonitoring();
    }

    @Override
    public void r(CanonPrintJob job, PrintJobListener listener) {
        printMode = true;
        if (job.device == null) job.j(context, this);
        job.status = CanonPrintJob.PrintJobStatus.Printing;
        deviceHandler.listener = listener;
        jobUpdates = new JobUpdates(deviceHandler);
        deviceHandler.listenerRef = new WeakReference<>(jobUpdates);
        startMonitoring();
        new PrintJobThread(deviceHandler, listener, job, job.toSettings(), info).start();
    }

    /** The device state for a monitor reply (null reply: the printer is gone). */
    public static PrinterStatus toStatus(PrinterInfo info) {
        if (info.status == null || !info.status.valid) {
            return new PrinterStatus(DeviceStatus.Disconnected, "no reply");
        }
        long s = info.status.deviceStatus;
        long e = info.status.error;
        String detail = String.format("status %04X error %08X", s, e);
        if (e != 0) {
            return new PrinterStatus(errorStatus(e), detail);
        }
        if (s == 0) return new PrinterStatus(DeviceStatus.Idle, detail);
        if (s >= 0xFF02 && s <= 0xFF0A) return new PrinterStatus(DeviceStatus.Printing, detail);
        if (s == 0xFFFF) return new PrinterStatus(DeviceStatus.GeneralError, detail);
        return new PrinterStatus(DeviceStatus.Busy, detail);
    }

    private static DeviceStatus errorStatus(long e) {
        switch ((int) e) {
            case 0x00010101: return DeviceStatus.PaperEndError;
            case 0x00010102: return DeviceStatus.NoTrayError;
            case 0x00010103: return DeviceStatus.DifferentTrayError;
            case 0x00010105: return DeviceStatus.UnknownTrayError;
            case 0x00010107: return DeviceStatus.PaperAbnormalError;
            case 0x00010201: return DeviceStatus.InkEndError;
            case 0x00010202: return DeviceStatus.NoInkCassetteError;
            case 0x00010203: return DeviceStatus.DifferentInkCassetteError;
            case 0x00010205: return DeviceStatus.UnknownInkCassetteError;
            case 0x00010302: return DeviceStatus.NoTrayAndInkCassetteError;
            case 0x00010303: return DeviceStatus.DifferentTrayAndInkCassetteError;
            case 0x00010307: return DeviceStatus.IncorrectPairError;
            case 0x00FF0104: return DeviceStatus.PaperJamError;
            case 0x00FF0206: return DeviceStatus.InkAbnormalError;
            case 0x00FFFF04: return DeviceStatus.CmdError;
            case 0x0003FF05: return DeviceStatus.DecodeError;
            default: return DeviceStatus.GeneralError;
        }
    }
}
