// Stand-in for the Epson ePrint SDK's EPrintManager (com.epson.isv.eprinterdriver, a vendor SDK not
// served by any registry): the library set-up and release the app makes.
package com.epson.isv.eprinterdriver.Ctrl;

import android.content.Context;

public class EPrintManager {
    private static final EPrintManager INSTANCE = new EPrintManager();

    boolean libReady;

    public static EPrintManager instance() {
        return INSTANCE;
    }

    public void initEscprLib(Context context) {
        libReady = true;
    }

    public void releaseEscprLib(Context context) {
        libReady = false;
    }
}
