/*
 * An immutable holder of one Runnable; running it is left to the queue.
 */
package app.jobs;

// One queued job: the action that a TaskQueue runs.
public final class Job {
    public final Runnable action;

    public Job(Runnable action) {
        this.action = action;
    }
}
