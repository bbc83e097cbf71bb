package jp.co.fenrovex.bsd.ad.sdk.core.clss;

/** A failure of the CLSS parsers: its text and the native parser's return code (-3 when none). */
public class CLSS_Exception extends Exception {
    public final int code;

    public CLSS_Exception(String message) {
        this(message, -3);
    }

    public CLSS_Exception(String message, int code) {
        super(message);
        this.code = code;
    }
}
