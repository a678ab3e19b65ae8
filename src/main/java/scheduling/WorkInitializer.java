/*
 * Holds the store and the scheduler needed to reschedule contexts that still have events.
 */
package scheduling;

import app.dispatch.RequestDispatcher;
import storage.EventStore;

/**
 * At start, makes sure that every context that still has events has an upload scheduled.
 */
public final class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public void ensureContextsScheduled() {
        // Passes itself to a RequestDispatcher that the store runs as one critical section; the
        // returned result is discarded.
        this.store.runCriticalSection(new RequestDispatcher(0, this));
    }
}
