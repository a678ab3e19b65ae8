/*
 * Maps a result to the next CompletableTask in a chain.
 */
package tasks;

/** Continues a successful result with the task that follows it. */
public interface TaskContinuation {
    CompletableTask then(Object result);
}
