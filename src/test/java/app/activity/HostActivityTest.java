/*
 * Launches HostActivity under Robolectric over an event store seeded before launch, then checks
 * what start-up does and how the message engine answers. The first test drains background work,
 * then inspects the stored installation, the scheduled upload jobs and the job service's log. The
 * others press back, or send channel messages whose replies send() captures. The wakelock test
 * also destroys the activity to see the error reply.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.view.WindowManager;

import app.dispatch.ConstructorDispatcher;
import app.player.adapter.ListenerAdapter;
import app.storage.InstallationRecord;
import app.storage.StoredInstallation;

import channel.ToggleMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import scheduling.EventStoreJobService;
import storage.EventStore;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    private ActivityController<HostActivity> controller;
    private HostActivity activity;
    private Object replied;

    @Before
    public void launch() {
        // A store that holds events for two contexts, one of them too old to keep, and none for a third.
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), EventStore.NAME);
        // Rows are written and the store closed before buildActivity, so the activity opens the
        // file itself and sees them at start-up.
        SQLiteDatabase db = store.getWritableDatabase();
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, NULL), (2, 'b', 0, NULL), (3, 'c', 1, NULL)");
        // Timestamp 0 is far older than the current time bound for the other two events, which
        // makes it the event expected to go.
        db.execSQL("INSERT INTO events (context_id, timestamp_ms) VALUES (1, 0), (1, ?), (2, ?)", new Object[]{System.currentTimeMillis(), System.currentTimeMillis()});
        store.close();
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The reply is read right after send returns, so this works only for channels that answer
     * synchronously; otherwise it returns null.
     */
    private List send(String channel, Object message) {
        replied = null;
        activity.engine.send(channel, message, reply -> replied = reply);
        return (List) replied;
    }

    @Test
    public void startRegistersTheInstallationAndSchedulesContextsWithEvents() throws Exception {
        for (int round = 0; round < 2; round++) { // the sync posts the registration behind it
            // Waiting on an empty task returns once the work queued ahead of it has run; the
            // second round catches what the first round posted.
            activity.background.submit(() -> {}).get();
        }
        StoredInstallation installation = new InstallationRecord(activity).read();
        assertEquals(InstallationRecord.RegistrationStatus.REGISTERED, installation.status);
        assertEquals(activity.installations.cachedId, installation.id);
        assertNotNull(installation.token);

        List<JobInfo> jobs = activity.getSystemService(JobScheduler.class).getAllPendingJobs();
        // Contexts a and b have events and c has none, so exactly two jobs exist, each on its
        // first attempt.
        assertEquals(2, jobs.size());
        for (JobInfo job : jobs) {
            assertEquals(1, job.getExtras().getInt("attemptNumber"));
        }
        assertEquals(new ComponentName(activity, EventStoreJobService.class), jobs.get(0).getService());
        // Under the JobService contract, false from onStartJob means the work finished within this
        // call.
        assertFalse(Robolectric.setupService(EventStoreJobService.class).onStartJob(null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventStoreJobService");
        // Context a had two events but counts one, so the service dropped the timestamp-0 event
        // before logging the per-backend counts.
        assertEquals("events left by backend: {a=1, b=1}", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void backPressFinishesTheActivity() {
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routeRepliesTheApiAnswer() throws Exception {
        assertEquals(Collections.singletonList(activity.getCacheDir().getPath()), send("PathProviderApi.getTemporaryPath", null));
        boolean[] handled = new boolean[1];
        // The adapter reads the handled field from the JSON reply and passes it to the handler.
        new ListenerAdapter(0, (io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) h -> handled[0] = h)
                .reply(new JSONObject("{\"handled\":true}"));
        assertTrue(handled[0]);
    }

    @Test
    public void wakelockRepliesTheScreenOnFlag() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The reply's first element mirrors whether FLAG_KEEP_SCREEN_ON is set on the window at
        // the time of the call.
        assertTrue(((ToggleMessage) send("WakelockApi.isEnabled", null).get(0)).enabled);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(((ToggleMessage) send("WakelockApi.isEnabled", null).get(0)).enabled);
        assertEquals("reply is null", assertThrows(NullPointerException.class, () -> new ConstructorDispatcher(1, activity.wakelock).onMessage(null, null)).getMessage());
        controller.pause().stop().destroy();
        // After destroy there is no foreground activity, so the reply is NoActivityException's
        // code, message and null details as a list.
        assertEquals(Arrays.asList("NoActivityException", "wakelock requires a foreground activity", null), send("WakelockApi.isEnabled", null));
    }

    @Test
    public void throwingApiRepliesTheErrorList() {
        // The call throws inside the API, and the reply becomes a three-item error list: exception
        // class name, a message slot, and details built from the cause and stack trace.
        List error = send("AndroidVideoPlayerApi.position", Collections.singletonList(7L));
        assertEquals(3, error.size());
        assertEquals("NullPointerException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
    }
}
