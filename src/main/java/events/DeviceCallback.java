package events;

import jp.co.fenrovex.android.print.ij.sdk.PrinterStatus;

/**
 * Told each printer status the device's monitor reports (on the main thread).
 */
public abstract class DeviceCallback {
    public abstract void onStatusChanged(PrinterStatus status);
}
