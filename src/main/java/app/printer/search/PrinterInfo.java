package app.printer.search;

/**
 * A printer found by PrinterSearcher: its IPv4 address, its name (the MAC, upper-cased), the
 * device ID text (type) and that text's MDL value (mode).
 */
public class PrinterInfo {
    public String address;
    public String name;
    public String type;
    public String mode;
}
