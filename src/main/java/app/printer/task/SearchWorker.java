/*
 * Polls a list of search tasks every 200 ms until the queue's finished flag is set, starting each
 * task whose done flag is clear. A TaskListener clears done when that search ends, so the next
 * pass restarts it. On exit the worker stops every searcher, quits the HandlerThread and clears
 * the queue's running flag.
 */
package app.printer.task;

import android.os.HandlerThread;

import app.net.util.NetUtils;
import app.printer.PrinterSearcher;
import app.printer.task.TaskQueue.Task;

import java.util.List;

public class SearchWorker implements Runnable {

    public final TaskQueue queue;
    public final List<Task> tasks;
    public final TaskQueue.Observer observer;
    public final HandlerThread thread;

    @Override
    public void run() {
        while (!queue.finished) {
            for (Task task : tasks) {
                boolean finished;
                synchronized (task) {
                    finished = task.done;
                }
                if (finished) {
                    continue;
                }
                task.listener = new TaskListener(task, observer);
                int result;
                // Each task's searcher must be a PrinterSearcher; a -1 from start, as happens
                // while a search still runs, leaves done false so the next pass retries.
                result = ((PrinterSearcher) task.searcher).start(task.listener);
                synchronized (task) {
                    task.done = (result == 0);
                }
            }
            NetUtils.sleep(200);
        }
        for (Task task : tasks) {
            ((PrinterSearcher) task.searcher).stop();
        }
        this.thread.quit();

        queue.running = false;
    }

    public SearchWorker(
            final TaskQueue queue, final List<Task> tasks,
            final TaskQueue.Observer observer, final HandlerThread thread) {
        this.queue = queue;
        this.tasks = tasks;
        this.observer = observer;
        this.thread = thread;
    }
}
