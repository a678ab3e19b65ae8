/*
 * Counts stored events for each backend name by joining events to their transport contexts;
 * EventStoreJobService runs it inside a critical section.
 */
package eventstore;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.Map;

import storage.EventStore;

/**
 * Reads how many events the store holds for each backend.
 */
public final class MetricsStore {
    public final EventStore store;

    public MetricsStore(EventStore store) {
        this.store = store;
    }

    public Object load() {
        // The inner join drops contexts with no events, so only backends that still hold events
        // appear; the query takes no bind arguments.
        Cursor cursor = this.store.getReadableDatabase().rawQuery("SELECT t.backend_name, COUNT(*) FROM events AS e, transport_contexts AS t WHERE e.context_id = t._id GROUP BY t.backend_name", new String[0]);
        return EventStore.tryWithCursor(cursor, obj -> {
            // A LinkedHashMap keeps the order in which the cursor returns rows.
            Map<String, Long> counts = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(0), cursor.getLong(1));
            }
            return counts;
        });
    }
}
