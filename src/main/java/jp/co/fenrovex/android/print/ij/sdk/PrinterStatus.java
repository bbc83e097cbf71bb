package jp.co.fenrovex.android.print.ij.sdk;

/**
 * A printer's state as the device reports it: the status and a detail text (the raw status and
 * error codes). Two statuses are equal when both parts are.
 */
public class PrinterStatus {
    public final CanonPrintDevice.DeviceStatus status;
    public final String detail;

    public PrinterStatus(CanonPrintDevice.DeviceStatus status, String detail) {
        this.status = status;
        this.detail = detail;
    }

    public CanonPrintDevice.DeviceStatus a() {
        return status;
    }

    public String b() {
        return detail;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrinterStatus)) return false;
        PrinterStatus other = (PrinterStatus) o;
        return status == other.status && (detail == null ? other.detail == null : detail.equals(other.detail));
    }

    @Override
    public int hashCode() {
        return status.hashCode() * 31 + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public String toString() {
        return status + " (" + detail + ")";
    }
}
