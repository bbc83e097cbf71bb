// Stand-in for the HPRT CP4 printer SDK's ResultData (com.hprt.cp4lib, a vendor SDK not served by any
// registry): a command's result code (-61 printer error, data an ArrayList of ErrStatus) and data.
package com.hprt.cp4lib.data;

public class ResultData {
    private final int code;
    private final Object data;

    public ResultData(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
