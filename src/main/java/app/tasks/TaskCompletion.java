/*
 * Each instance creates its own Task, which stays fixed for its lifetime.
 */
package app.tasks;

/** The source side of a task: whoever holds it completes the task. */
public final class TaskCompletion {
    public final Task task = new Task();
}
