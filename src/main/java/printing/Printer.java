package printing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import app.net.cpnp.JobFileHeader;
import app.net.cpnp.PrintResponse;
import app.net.cpnp.TileFetcher;
import info.PrinterInfo;
import settings.PrintSettings;

/**
 * Prints files on one printer over CPNP: for each copy of each file it starts a job, sends the
 * file in the sections the printer requests (JobFileHeader) and waits until the printer is idle
 * again, counting the sheet. print() blocks. States: 0 idle, 1 sending, 2 printing, 4 canceling,
 * 5 canceled, 7 failed; error causes: 0 none, 1 printer error, 3 paper jam, 5 invalid settings.
 */
public class Printer {
    public static final long REQUEST_JPEG = 0x00020000L;
    public static final long REQUEST_ENDPRINT = 0x00030000L;
    public static final long ERROR_PAPERJAM = 0x00FF0104L;
    public static final int SECTION = 4096;

    public interface ProgressListener {
        void onProgress(float progress);

        void onComplete();
    }

    public volatile int printedSheets;
    public volatile int state;
    public volatile int errorCause;
    public volatile boolean cancelRequested;
    public final TileFetcher fetcher = new TileFetcher();
    public int jobId;

    public int getState() {
        return state;
    }

    public int getErrorCause() {
        return errorCause;
    }

    /** Asks a running print() to stop after the section in flight. */
    public void cancel() {
        cancelRequested = true;
        if (state == 1 || state == 2) state = 4;
    }

    /**
     * Prints settings.copies copies of the files in order. On success it calls onComplete and
     * returns 0; on failure or cancel it returns -1 with the state and error cause set.
     */
    public int print(PrinterInfo info, PrintSettings settings, List<String> files, ProgressListener listener) {
        printedSheets = 0;
        errorCause = 0;
        cancelRequested = false;
        state = 1;
        if (files.isEmpty() || settings.copies < 1) {
            errorCause = 5;
            state = 7;
            return -1;
        }
        int total = files.size() * settings.copies;
        for (int copy = 0; copy < settings.copies; copy++) {
            for (String path : files) {
                if (!printSheet(info.ipAddress, new File(path))) {
                    if (cancelRequested) {
                        fetcher.requestStatus(info.ipAddress, 0x23, new byte[0], 0);
                        state = 5;
                    } else {
                        state = 7;
                    }
                    return -1;
                }
                printedSheets++;
                listener.onProgress(printedSheets / (float) total);
            }
        }
        state = 0;
        listener.onComplete();
        return 0;
    }

    /** One sheet: job start, the requested sections, then the wait for the end of printing. */
    private boolean printSheet(String address, File file) {
        JobFileHeader header = new JobFileHeader();
        header.jobId = ++jobId;
        header.copies = 1;
        header.pageCount = 1;
        try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
            byte[] start = new byte[16];
            header.writeLittleEndian(start, 0, 4, header.jobId);
            header.writeLittleEndian(start, 4, 4, 1);
            header.writeLittleEndian(start, 8, 4, 1);
            header.writeLittleEndian(start, 12, 4, data.length());
            PrintResponse reply = fetcher.requestStatus(address, 0x21, start, start.length);
            byte[] section = new byte[104 + SECTION];
            boolean printing = false;
            int idlePolls = 0;
            while (true) {
                if (reply == null || !reply.valid) {
                    errorCause = 1;
                    return false;
                }
                if (reply.error != 0) {
                    errorCause = reply.error == ERROR_PAPERJAM ? 3 : 1;
                    return false;
                }
                if (cancelRequested) {
                    return false;
                }
                if (reply.request == REQUEST_JPEG) {
                    long length = Math.min(reply.length, SECTION);
                    int size = header.readJobSection(section, section.length, reply.offset, length, data);
                    if (size < 0) {
                        errorCause = 1;
                        return false;
                    }
                    reply = fetcher.requestStatus(address, 0x22, section, size);
                    continue;
                }
                if (reply.request == REQUEST_ENDPRINT || reply.deviceStatus != 0) {
                    printing = true;
                    state = 2;
                } else if (printing) {
                    // back to idle with no request: the sheet is out
                    state = 1;
                    return true;
                } else if (++idlePolls > 50) {
                    // the printer never took the job
                    errorCause = 1;
                    return false;
                }
                sleep(150);
                reply = fetcher.requestStatus(address, 0x20, new byte[0], 0);
            }
        } catch (IOException e) {
            errorCause = 5;
            return false;
        }
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
