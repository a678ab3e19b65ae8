/*
 * Turns a finished Task into a result object by a caller-supplied step.
 */
package app.tasks;

public interface Continuation {
    Object getStatusCode(Task task);
}
