package info;

import app.net.cpnp.PrintResponse;

/**
 * A printer on the network: its address and the last status reply read from it.
 */
public class PrinterInfo {
    public String ipAddress;
    public PrintResponse status;

    public PrinterInfo(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
