// Stand-in for the HPRT CP4 printer SDK's CP4Printer (com.hprt.cp4lib, a vendor SDK not served by
// any registry): a printer found on the network.
package com.hprt.cp4lib;

public class CP4Printer {
    private final String name;
    private final String addr;
    String mac;

    public CP4Printer(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getMac() {
        return mac;
    }
}
