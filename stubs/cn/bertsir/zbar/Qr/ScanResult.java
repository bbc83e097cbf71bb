// Stand-in for the bertsir zbarLibary scanner (JitPack only, no registry serves it): the text of
// a decoded code.
package cn.bertsir.zbar.Qr;

import java.io.Serializable;

public class ScanResult implements Serializable {
    public static final int CODE_QR = 1;
    public static final int CODE_ZBAR = 2;

    public String content;
    public int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
