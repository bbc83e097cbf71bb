// Stand-in for the bertsir zbarLibary scanner (JitPack only, no registry serves it): a found code
// (its text and zbar type number) and the library's static scan settings.
package cn.bertsir.zbar.Qr;

public class Symbol {
    /** zbar type numbers. */
    public static final int NONE = 0, EAN8 = 8, UPCE = 9, ISBN10 = 10, UPCA = 12, EAN13 = 13,
            ISBN13 = 14, I25 = 25, DATABAR = 34, DATABAR_EXP = 35, CODABAR = 38, CODE39 = 39,
            PDF417 = 57, QRCODE = 64, CODE93 = 93, CODE128 = 128;

    public static int scanType;
    public static int scanFormat;
    public static boolean is_only_scan_center;
    public static boolean is_auto_zoom;
    public static boolean doubleEngine;
    public static boolean looperScan;
    public static int looperWaitTime;
    public static int screenWidth, screenHeight;
    public static int cropWidth, cropHeight;
    public static int cropX, cropY;

    private final String data;
    private final int type;

    public Symbol(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
