package events;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;
import jp.co.fenrovex.android.print.ij.sdk.PrinterStatus;

/**
 * Told, on the main thread, each new printer status while a job runs and each change of the job
 * (start, progress, end).
 */
public interface PrintJobListener {
    void onDeviceStatusChanged(CanonPrintJob job, PrinterStatus status);

    void onJobStatusChanged(CanonPrintJob job);
}
