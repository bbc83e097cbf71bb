// Stand-in for the Epson ePrint SDK's EPrintManager (com.epson.isv.eprinterdriver, a vendor SDK not
// served by any registry): the library set-up and release the app makes, the printer search and
// the print job. The "network" is the list lanPrinters (one stand-in printer on the loopback
// address unless a test changes it); a job prints EPSetting's page count, asking the listener for
// each page's image file, and keeps each page's bytes in printed. The listener is told on the
// main thread.
package com.epson.isv.eprinterdriver.Ctrl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Common.EpsStatus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EPrintManager {
    private static final EPrintManager INSTANCE = new EPrintManager();

    /** The printers a search finds. */
    public static final List<EpsPrinter> lanPrinters = new CopyOnWriteArrayList<>();
    /** The bytes of each page printed, in order. */
    public final List<byte[]> printed = new CopyOnWriteArrayList<>();

    static {
        lanPrinters.add(new EpsPrinter("X3SA000001", "PM-520", "127.0.0.1"));
    }

    boolean libReady;
    volatile boolean busy;
    volatile boolean cancelled;
    volatile boolean findCancelled;
    IPrintListener listener;

    public static EPrintManager instance() {
        return INSTANCE;
    }

    public void initEscprLib(Context context) {
        libReady = true;
    }

    public void releaseEscprLib(Context context) {
        libReady = false;
    }

    public void addPrintListener(IPrintListener listener) {
        this.listener = listener;
    }

    /** The printers found within timeoutSeconds (blocks; empty once cancelFindPrinter was called). */
    public List<EpsPrinter> findPrinter(int timeoutSeconds) {
        findCancelled = false;
        List<EpsPrinter> found = new ArrayList<>();
        for (EpsPrinter printer : lanPrinters) {
            if (findCancelled) break;
            found.add(printer);
        }
        return found;
    }

    public void cancelFindPrinter() {
        findCancelled = true;
    }

    public boolean isPrintBusy() {
        return busy;
    }

    public EpsStatus getStatus() {
        return new EpsStatus(busy ? 1 : 0, 0, true);
    }

    /** Prints after the current main-thread work; the listener hears every step. */
    public void startPrint() {
        final IPrintListener l = listener;
        if (l == null || busy) return;
        busy = true;
        cancelled = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onPrintBegin();
            int code = 131073;
            for (int page = 1; page <= EPSetting.instance().getTotalPages(); page++) {
                if (cancelled) {
                    code = 131075;
                    break;
                }
                String path = l.onPageBegin(page);
                try {
                    printed.add(Files.readAllBytes(Paths.get(path)));
                } catch (IOException | RuntimeException e) {
                    code = 131074;
                    break;
                }
                if (!l.onPageFinished(page)) break;
            }
            busy = false;
            l.onPrintFinished(cancelled ? 131075 : code);
        });
    }

    public void cancelPrint() {
        if (busy) cancelled = true;
    }

    public void continuePrint() {
        IPrintListener l = listener;
        if (l != null && busy) l.onPrintResume();
    }
}
