/*
 * A scheduled job that opens the event store, deletes expired events, then counts the remaining
 * events per backend, each step in its own critical section. It logs the counts and closes the
 * store.
 */
package scheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import app.dispatch.PlaybackDispatcher;
import app.dispatch.RequestDispatcher;
import eventstore.MetricsStore;
import eventstore.StoreCleaner;
import storage.EventStore;

/**
 * The job that WorkScheduler schedules for a context: deletes the events older than the store keeps,
 * then logs how many events are left for each backend.
 */
public final class EventStoreJobService extends JobService {
    /** How long the store keeps an event: seven days. */
    public static final long MAX_AGE_MS = 7 * 24 * 60 * 60 * 1000L;

    @Override
    public boolean onStartJob(JobParameters params) {
        EventStore store = new EventStore(this, EventStore.NAME);
        try {
            // Cleaning runs first, so the counts logged below exclude expired events.
            store.runCriticalSection(new PlaybackDispatcher(0, new StoreCleaner(store, MAX_AGE_MS)));
            Object counts = store.runCriticalSection(new RequestDispatcher(8, new MetricsStore(store)));
            Log.i("EventStoreJobService", "events left by backend: " + counts);
        } finally {
            // Closed in finally, so a failure in either step still releases the database.
            store.close();
        }
        // The work is done here: the job is finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule the job after a stop.
        return false;
    }
}
