package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import app.dispatch.ConstructorDispatcher;
import app.player.adapter.ListenerAdapter;

import channel.ToggleMessage;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    private ActivityController<HostActivity> controller;
    private HostActivity activity;
    private Object replied;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
    }

    private List send(String channel, Object message) {
        replied = null;
        activity.engine.send(channel, message, reply -> replied = reply);
        return (List) replied;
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
        new ListenerAdapter(0, (io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) h -> handled[0] = h)
                .reply(new JSONObject("{\"handled\":true}"));
        assertTrue(handled[0]);
    }

    @Test
    public void wakelockRepliesTheScreenOnFlag() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(((ToggleMessage) send("WakelockApi.isEnabled", null).get(0)).enabled);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(((ToggleMessage) send("WakelockApi.isEnabled", null).get(0)).enabled);
        assertEquals("reply is null", assertThrows(NullPointerException.class, () -> new ConstructorDispatcher(1, activity.wakelock).onMessage(null, null)).getMessage());
        controller.pause().stop().destroy();
        List error = send("WakelockApi.isEnabled", null);
        assertEquals(3, error.size());
        assertEquals("NoActivityException", error.get(0));
    }

    @Test
    public void throwingApiRepliesTheErrorList() {
        List error = send("AndroidVideoPlayerApi.position", Collections.singletonList(7L));
        assertEquals(3, error.size());
        assertEquals("NullPointerException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
    }
}
