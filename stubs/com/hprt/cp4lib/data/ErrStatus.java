// Stand-in for the HPRT CP4 printer SDK's ErrStatus (com.hprt.cp4lib, a vendor SDK not served by any
// registry): one printer error.
package com.hprt.cp4lib.data;

public class ErrStatus {
    private final String msg;

    public ErrStatus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
