/*
 * A bare holder: callers append to pending and set or clear blocker directly.
 */
package app.queue;

import app.jobs.Job;

import java.util.ArrayList;

// Jobs waiting to run, in order. While blocker is set, the queue is not drained.
public final class TaskQueue {
    public final ArrayList<Job> pending = new ArrayList<>();
    public Object blocker;
}
