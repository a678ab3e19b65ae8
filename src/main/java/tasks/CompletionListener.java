/*
 * Callback that a CompletableTask calls once, with itself, when it completes.
 */
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
