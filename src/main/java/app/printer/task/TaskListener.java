/*
 * Bridges one task's search events to the worker and the shared results: end-of-search codes clear
 * the task's done flag, and found printers may be stored in the results.
 */
package app.printer.task;

import app.printer.search.PrinterInfo;
import app.printer.search.SearchEvents;
import app.printer.task.TaskQueue.Task;

import java.util.Locale;

public class TaskListener implements SearchEvents.Listener {

    public final Task task;
    public final TaskQueue.Observer observer;

    @Override
    public void onError(final int error) {
        // the search has ended; let the worker start it again
        synchronized (this.task) {
            this.task.done = false;
        }
    }

    @Override
    public void onPrinterFound(final PrinterInfo printer) {
        SearchResults results = (SearchResults) this.observer;
        String name = printer.name;
        // The lookup uses the lowercased name, so only lowercase target entries can match; a later
        // match overwrites slot 0.
        if (name != null && results.config.targetNames.contains(name.toLowerCase(Locale.ENGLISH))) {
            results.results[0] = printer;
        }
    }

    public TaskListener(final Task task, final TaskQueue.Observer observer) {
        this.task = task;
        this.observer = observer;
    }
}
