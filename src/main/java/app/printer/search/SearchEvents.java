/*
 * Callback contract for printer search results and end-of-search codes.
 */
package app.printer.search;

public interface SearchEvents {

    public interface Listener {
        void onPrinterFound(PrinterInfo printer);

        void onError(int error);
    }
}
