/*
 * Deletes events older than now minus maxAgeMs and returns the count deleted.
 */
package eventstore;

import storage.EventStore;

/**
 * Deletes the events that are older than the store keeps them.
 */
public final class StoreCleaner {
    public final EventStore store;
    public final long maxAgeMs;

    public StoreCleaner(EventStore store, long maxAgeMs) {
        this.store = store;
        this.maxAgeMs = maxAgeMs;
    }

    /**
     * Returns the number of events deleted.
     */
    public Object clean() {
        // Example: at 1000000 ms with maxAgeMs 600000, the cutoff is "400000"; an event at exactly
        // 400000 stays because the test is strict.
        String cutoff = Long.toString(System.currentTimeMillis() - this.maxAgeMs);
        return this.store.getWritableDatabase().delete("events", "timestamp_ms < ?", new String[]{cutoff});
    }
}
