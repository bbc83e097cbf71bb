/*
 * Search settings: task queue, retry count, target names and a 10000 ms default timeout.
 */
package app.printer.task;

import java.util.ArrayList;

public class SearchConfig {
    public TaskQueue queue = new TaskQueue();
    public int retries = 0;
    public ArrayList<String> targetNames = new ArrayList<>();
    public int timeoutMs = 10000;
}
