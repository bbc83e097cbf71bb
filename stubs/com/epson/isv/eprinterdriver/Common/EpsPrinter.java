// Stand-in for the Epson ePrint SDK's EpsPrinter (com.epson.isv.eprinterdriver, a vendor SDK not
// served by any registry): a printer found on the network.
package com.epson.isv.eprinterdriver.Common;

public class EpsPrinter {
    private final String serialNo;
    private final String modelName;
    private final String location;

    public EpsPrinter(String serialNo, String modelName, String location) {
        this.serialNo = serialNo;
        this.modelName = modelName;
        this.location = location;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getModelName() {
        return modelName;
    }

    /** The printer's network address. */
    public String getLocation() {
        return location;
    }
}
