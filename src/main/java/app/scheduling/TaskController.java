/*
 * Pairs a Handler with the Runnable meant to run on its thread.
 */
package app.scheduling;

import android.os.Handler;

// Runs its task on the executor's thread: callers post the work there instead of running it.
public final class TaskController {
    public final Handler executor;
    public final Runnable task;

    public TaskController(Handler executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    /**
     * Runs the task synchronously on the calling thread; nothing is posted to the executor here.
     */
    public void execute() {
        task.run();
    }
}
