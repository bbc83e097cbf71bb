// Stand-in for the Epson ePrint SDK's IPrintListener (com.epson.isv.eprinterdriver, a vendor SDK
// not served by any registry): the print job's events, told on the SDK's print thread.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsStatus;

public interface IPrintListener {
    void onCleaningTime(int seconds);

    /** The path of the image to print as page (from 1). */
    String onPageBegin(int page);

    /** True when another page follows. */
    boolean onPageFinished(int page);

    void onPrintAutoContinue();

    void onPrintBegin();

    /** 131073 done, 131075 cancelled by the user, 131076 stopped on the printer. */
    void onPrintFinished(int errCode);

    void onPrintPause(int errCode, int pauseFactor, EpsStatus status);

    void onPrintResume();
}
