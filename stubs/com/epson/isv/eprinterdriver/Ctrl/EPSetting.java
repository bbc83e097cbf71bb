// Stand-in for the Epson ePrint SDK's EPSetting (com.epson.isv.eprinterdriver, a vendor SDK not
// served by any registry): the printer chosen for the next job and the job's page count.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;

public class EPSetting {
    private static final EPSetting INSTANCE = new EPSetting();

    EpsPrinter printer;
    int totalPages;

    public static EPSetting instance() {
        return INSTANCE;
    }

    public void setSelEpsPrinter(EpsPrinter printer) {
        this.printer = printer;
    }

    public EpsPrinter getSelEpsPrinter() {
        return printer;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
