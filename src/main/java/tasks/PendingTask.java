/*
 * Read side of a task: its completion flag, its result and its failure; CompletableTask implements
 * it.
 */
package tasks;

/** A task whose outcome, once complete, is a result or an exception. */
public interface PendingTask {
    boolean isComplete();

    /** The result; throws when the task is not complete or has failed. */
    Object getResult();

    /** The failure, or null when the task succeeded or is not complete. */
    Exception getException();
}
