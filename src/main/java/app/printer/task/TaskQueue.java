/*
 * Shared state for the search worker: its task list, a finished flag the worker polls to stop, and
 * a running flag it clears on exit.
 */
package app.printer.task;

import androidx.annotation.NonNull;

import app.printer.search.SearchEvents;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {

    public static class Task {
        public final int index;
        public final SearchEvents searcher;
        public SearchEvents.Listener listener;
        /**
         * Read and written under the task's own monitor by the worker and its listener.
         */
        public boolean done;

        public Task(final int index, final SearchEvents searcher) {
            this.index = index;
            this.searcher = searcher;
        }
    }

    public boolean finished;
    public final Object lock = new Object();
    @NonNull
    public final List<Task> tasks = new ArrayList<>();

    public boolean running;

    public interface Observer {
    }
}
