package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import settings.PrintSettings;

/**
 * One print job: its files, its settings and, while it runs on a device, its progress and status.
 * j() ties it to a device, k() sets a setting, l() adds a file, c() cancels a running job.
 */
public class CanonPrintJob {

    /**
     * The applicable condition of configuration value.
     */
    public enum Configuration
    {
        /**
         * The numbers of printing copies
         */
        Copies,
        MediaType,
        PaperSize,
        ColorMode,
        Borderless,
        Duplex
    }

    /**
     * The status of print job.
     */
    public enum PrintJobStatus {

        /**
         * Standby (waiting to accept the print job)
         */
        Idle,

        /**
         * Printing state (executing print job)
         */
        Printing,

        /**
         * Canceling state (Canceling the print job)
         */
        Canceling,

        /**
         * Canceled (the print job was canceled)
         */
        Canceled,

        /**
         * Succeeded (Finishing the print job)
         */
        Succeeded,

        /**
         * Failed (Finishing the print job)
         */
        Failed,

        Failed_InvalidConfig,
        Failed_PaperJam,
    }

    public final ArrayList<File> files = new ArrayList<>();
    public final Map<Configuration, Integer> configuration = new EnumMap<>(Configuration.class);
    public volatile int totalPages;
    public volatile int pagesPerCopy;
    public volatile boolean cancelRequested;
    public volatile PrintJobStatus status = PrintJobStatus.Idle;
    public volatile float progress;
    public volatile int printedPages;
    public volatile int printedCopies;
    public CanonPrintDeviceBase device;
    public Context context;

    /** Cancels the job when it runs; an idle job is only marked. */
    public void c() {
        cancelRequested = true;
        if (status == PrintJobStatus.Printing && device != null) {
            status = PrintJobStatus.Canceling;
            device.cancel();
        }
    }

    /** Ties the job to the device it will print on. */
    public void j(Context context, CanonPrintDeviceBase device) {
        this.context = context;
        this.device = device;
    }

    public void k(Configuration key, int value) {
        configuration.put(key, value);
    }

    /**
     * Adds the file at uri (copied into the cache dir, so the job keeps it). type and pages are
     * the file's kind and page count as the app gives them (3 = JPEG, 1 page).
     */
    public boolean l(Uri uri, int type, int pages, Context context) {
        File out = new File(context.getCacheDir(), "printjob_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        } catch (Exception e) {
            return false;
        }
        files.add(out);
        return true;
    }

    public PrintJobStatus f() {
        return status;
    }

    /** The pages to print in all (set when the job starts). */
    public int g() {
        return totalPages;
    }

    /** The pages printed so far. */
    public int h() {
        return printedPages;
    }

    /** True once the job has ended, whatever the outcome. */
    public boolean i() {
        return status != PrintJobStatus.Idle && status != PrintJobStatus.Printing && status != PrintJobStatus.Canceling;
    }

    public int getPageCount() {
        return Math.max(1, pagesPerCopy);
    }

    /** The settings the job prints with (unset ones keep their defaults). */
    public PrintSettings toSettings() {
        PrintSettings settings = new PrintSettings();
        Integer v;
        if ((v = configuration.get(Configuration.MediaType)) != null) settings.mediaType = v;
        if ((v = configuration.get(Configuration.PaperSize)) != null) settings.paperSize = v;
        if ((v = configuration.get(Configuration.ColorMode)) != null) settings.colorMode = v;
        if ((v = configuration.get(Configuration.Borderless)) != null) settings.borderless = v;
        if ((v = configuration.get(Configuration.Duplex)) != null) settings.duplexSetting = v;
        if ((v = configuration.get(Configuration.Copies)) != null) settings.copies = v;
        return settings;
    }
}
