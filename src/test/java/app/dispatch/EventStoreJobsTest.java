/*
 * Seeds an in-memory event store with three contexts and checks the code built on it: the
 * active-context query, upload scheduling for each active context, and guarded work that counts
 * events per backend and then removes old ones.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eventstore.MetricsStore;
import eventstore.StoreCleaner;
import runtime.TransportContext;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import storage.EventStore;
import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class EventStoreJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private EventStore store;
    private SQLiteDatabase db;

    @Before
    public void fill() {
        // A null name gives an in-memory database, so each test starts from only the rows inserted
        // here.
        store = new EventStore(context, null);
        db = store.getWritableDatabase();
        // Priorities 2, 0 and 1 read back by ordinal as HIGHEST, DEFAULT and VERY_LOW.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, 'AQI='), (2, 'b', 0, NULL), (3, 'c', 1, NULL)");
        // Context a gets two events at timestamp 0, b one current event, and c none.
        db.execSQL("INSERT INTO events (context_id, timestamp_ms) VALUES (1, 0), (1, 0), (2, " + System.currentTimeMillis() + ")");
    }

    @After
    public void close() {
        store.close();
    }

    @Test
    public void contextsWithEventsComeBackOnceEach() {
        List contexts = (List) new MultiplexedAdapter(0).apply(db);
        assertEquals(new HashSet<>(Arrays.asList(new TransportContext("a", new byte[]{1, 2}, Priority.HIGHEST), new TransportContext("b", null, Priority.DEFAULT))), new HashSet<>(contexts));
        // The set holds only a and b, and size 2 shows that a came back once despite its two
        // events.
        assertEquals(2, contexts.size());
        db.execSQL("UPDATE transport_contexts SET backend_name = NULL WHERE _id = 2");
        // A context with a null backend name makes the query throw.
        assertThrows(NullPointerException.class, () -> new MultiplexedAdapter(0).apply(db));
    }

    @Test
    public void executeSchedulesEachActiveContextOnceWithAttemptOne() {
        // Schedules one job for each context that has events, carrying backendName and
        // attemptNumber extras.
        new WorkInitializer(store, new WorkScheduler(context, new ComponentName(context, "uploader"))).ensureContextsScheduled();
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        HashSet<String> backends = new HashSet<>();
        for (JobInfo job : jobs) {
            assertEquals(1, job.getExtras().getInt("attemptNumber"));
            backends.add(job.getExtras().getString("backendName"));
            if (job.getExtras().getString("backendName").equals("b")) { // the same id in every process
                assertEquals(123969, job.getId());
            }
        }
        assertEquals(2, jobs.size());
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), backends);
    }

    @Test
    public void guardedWorkLoadsMetricsAndCleansOldEvents() {
        // Counts events per backend inside one transaction: two for a, one for b.
        assertEquals(Map.of("a", 2L, "b", 1L), store.runCriticalSection(new RequestDispatcher(8, new MetricsStore(store))));
        // With a 60000 ms window the cleaner deletes a's two timestamp-0 events and returns that
        // count, leaving only b's current event.
        assertEquals(2, store.runCriticalSection(new PlaybackDispatcher(0, new StoreCleaner(store, 60000))));
        assertEquals(Map.of("b", 1L), new MetricsStore(store).load());
    }
}
