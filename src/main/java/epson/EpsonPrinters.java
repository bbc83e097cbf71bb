package epson;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Ctrl.EPSetting;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Epson printers found on the network and the pending job. search() posts "EPSON_SEARCH_BEGIN",
 * asks the SDK for printers on a worker thread, keeps them and posts "EPSON_SEARCH_END" (String
 * events on the EventBus).
 */
public class EpsonPrinters {
    private static final EpsonPrinters instance = new EpsonPrinters();

    public final List<EpsPrinter> printers = new CopyOnWriteArrayList<>();
    public int copies;
    public String path = "";

    public static EpsonPrinters getInstance() {
        return instance;
    }

    public void search() {
        EventBus.getDefault().post("EPSON_SEARCH_BEGIN");
        new Thread(() -> {
            List<EpsPrinter> found = EPrintManager.instance().findPrinter(5);
            for (EpsPrinter printer : found) {
                boolean known = false;
                for (EpsPrinter p : printers) {
                    known |= p.getSerialNo().equals(printer.getSerialNo());
                }
                if (!known) printers.add(printer);
            }
            EventBus.getDefault().post("EPSON_SEARCH_END");
        }, "EpsonSearch").start();
    }

    /** The next job: copies pages of the image at path (0 and "" clear it). */
    public void setPrintJob(int copies, String path) {
        this.copies = copies;
        this.path = path;
        EPSetting.instance().setTotalPages(copies);
    }
}
