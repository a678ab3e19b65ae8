/*
 * Holds one outcome, a result or an exception, set by complete or fail and guarded by the task's
 * own monitor. Listeners added before completion are queued and run on the completing thread;
 * listeners added afterwards run at once on the adding thread.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/** A task that the program completes itself, once; its listeners run when it completes. */
public class CompletableTask implements PendingTask {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task rethrows its exception wrapped in a RuntimeException, with the
            // original as cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /** Runs the listener on completion, or now when the task is already complete. */
    public void addListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        // Runs outside the lock, so listener code never holds the task's monitor.
        listener.onComplete(this);
    }

    public void complete(Object result) {
        finish(result, null);
    }

    public void fail(Exception exception) {
        finish(null, exception);
    }

    // The first completion wins; later ones are ignored.
    private void finish(Object result, Exception exception) {
        List<CompletionListener> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            // Copies and clears the queue under the lock, then calls the listeners outside it, so
            // a listener can call getResult or addListener on another thread without waiting on
            // this one.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : waiting) {
            listener.onComplete(this);
        }
    }
}
