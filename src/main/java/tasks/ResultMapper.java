/*
 * Turns a finished task into the next value, and may throw IOException.
 */
package tasks;

import java.io.IOException;

/** Maps a completed task to the value of the task that follows it. */
public interface ResultMapper {
    Object map(PendingTask task) throws IOException;
}
