package printer;

import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.util.NetUtils;
import app.printer.PrinterSearcher;
import app.printer.search.PrinterInfo;
import app.printer.search.SearchEvents;
import app.util.LoadingDialogManager;
import cn.obdavo.blecutter.MApp;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;

/**
 * The Canon printers on the network: startSearch() runs a CPNP search (PrinterSearcher) to the
 * LAN's broadcast address, or to the address in the system property printer.lan, and adds each
 * printer found as a DeviceEntry. When the search ends the wait dialog the print screen opened for
 * it is closed.
 */
public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();

    public final List<DeviceEntry> entries = new CopyOnWriteArrayList<>();
    public PrinterSearcher searcher;

    public static DeviceManager getInstance() {
        return instance;
    }

    public synchronized void startSearch() {
        String host = System.getProperty("printer.lan");
        if (host == null) {
            host = NetUtils.getBroadcastAddress(MApp.getInstance());
        }
        if (searcher != null) {
            searcher.stop();
        }
        searcher = new PrinterSearcher(host);
        int started = searcher.start(new SearchEvents.Listener() {
            @Override
            public void onPrinterFound(PrinterInfo printer) {
                add(printer.address);
            }

            @Override
            public void onError(int error) {
                new Handler(Looper.getMainLooper()).post(() -> LoadingDialogManager.getInstance().dismiss());
            }
        });
        if (started != 0) {
            new Handler(Looper.getMainLooper()).post(() -> LoadingDialogManager.getInstance().dismiss());
        }
    }

    /** Updates the shown state of every entry. */
    public void refresh() {
        for (DeviceEntry entry : entries) {
            entry.update();
        }
    }

    /** Connects to the printer at address (on the search thread) and lists it once. */
    public void add(String address) {
        for (DeviceEntry entry : entries) {
            if (entry.device.k().getHostAddress().equals(address)) {
                return;
            }
        }
        try {
            CanonPrintDeviceBase device = CanonPrintDeviceBase.g(MApp.getInstance(), InetAddress.getByName(address));
            if (device != null) {
                entries.add(new DeviceEntry(device));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
