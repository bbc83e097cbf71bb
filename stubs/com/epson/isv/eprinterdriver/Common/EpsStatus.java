// Stand-in for the Epson ePrint SDK's EpsStatus (com.epson.isv.eprinterdriver, a vendor SDK not
// served by any registry): the printer's state (0 idle, 1 printing, 2 busy, 3 cancelling, 4 error).
package com.epson.isv.eprinterdriver.Common;

public class EpsStatus {
    private final int printerStatus;
    private final int errorCode;
    private final boolean jobContinue;

    public EpsStatus(int printerStatus, int errorCode, boolean jobContinue) {
        this.printerStatus = printerStatus;
        this.errorCode = errorCode;
        this.jobContinue = jobContinue;
    }

    public int getPrinterStatus() {
        return printerStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isJobContinue() {
        return jobContinue;
    }
}
