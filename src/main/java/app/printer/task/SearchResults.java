/*
 * Pairs a config with a results array whose slot 0 TaskListener fills with a matching printer.
 */
package app.printer.task;

import app.printer.search.PrinterInfo;

public class SearchResults implements TaskQueue.Observer {

    public final SearchConfig config;
    public final PrinterInfo[] results;

    public SearchResults(final SearchConfig config, final PrinterInfo[] results) {
        this.config = config;
        this.results = results;
    }
}
