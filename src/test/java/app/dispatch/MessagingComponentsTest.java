/*
 * Checks, under Robolectric, that the numbered dispatcher classes route each call to the right
 * messaging or component target. The messaging test chains a topic task into a subscriber and fans
 * one completed task out to three listeners. It then sends a failed task to the same result object
 * and feeds proxied messages through ListenerAdapter. The components test fills one
 * ComponentContainer and checks what each dispatcher's create builds from it. The registration
 * test completes tasks with hand-made Bundles and maps them through RequestDispatcher, turning a
 * thrown IOException into a string so one assertEquals covers both outcomes.
 */
package app.dispatch;

import static components.QualifiedType.of;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import app.cloud.ProxiedMessage;
import app.player.adapter.ListenerAdapter;
import appcore.AppHandle;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.*;
import components.*;
import heartbeat.*;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.VoidResult;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tasks.CompletableTask;
import useragent.AgentPublisher;

@RunWith(RobolectricTestRunner.class)
public class MessagingComponentsTest {
    /**
     * Marker used only as the qualifier half of the QualifiedType key built in components.
     */
    @interface Background {}

    @Test
    public void messaging() {
        TopicsSubscriber topics = new TopicsSubscriber();
        // The task returned by then(topics) is checked with isComplete and no wait, so the
        // subscription has to finish synchronously.
        assertTrue(new TopicTaskDispatcher("news").then(topics).isComplete());
        assertEquals(Set.of("news"), topics.topics);

        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // A real task scheduled an hour ahead, so a cancel from CancelDispatcher shows up as
        // isCancelled and nothing ever waits on it.
        ScheduledFuture timeout = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        AppServiceConnection.BindRequest bind = new AppServiceConnection.BindRequest();
        List<Object> outcomes = new ArrayList<>();
        VoidResult result = new VoidResult() {
            public void success() { outcomes.add("ok"); }
            public void error(Throwable error) { outcomes.add(error); }
        };
        // All three listeners are attached before complete, so the single completion must reach
        // each one: it cancels timeout, completes the bind's task source and calls success, which
        // adds "ok".
        CompletableTask task = new CompletableTask();
        task.addListener(new CancelDispatcher(0, timeout));
        task.addListener(new EventDispatcher(0, bind));
        task.addListener(new PlaybackDispatcher(0, result));
        task.complete("done");
        assertTrue(timeout.isCancelled() && bind.taskSource.task.isComplete());
        // Shuts the pool down so its thread does not outlive the test.
        executor.shutdown();
        task = new CompletableTask();
        task.addListener(new PlaybackDispatcher(0, result));
        // The failure goes to the same result object, so outcomes keeps the earlier success first
        // and the IOException second.
        task.fail(new IOException("x"));
        assertEquals("[ok, java.io.IOException: x]", outcomes.toString());

        // received is static and so shared across tests; it is cleared so only this test's
        // messages are counted.
        MessagingAnalytics.received.clear();
        FirebaseMessaging messaging = new FirebaseMessaging(null, null);
        ListenerAdapter adapter = new ListenerAdapter(0, messaging);
        // A null message must be ignored: after both calls only "payload" is recorded and
        // proxiedHandled is 1, not 2.
        adapter.onSuccess(null);
        adapter.onSuccess(new ProxiedMessage("payload"));
        assertEquals(List.of("payload"), MessagingAnalytics.received);
        assertEquals(1, messaging.proxiedHandled);
    }

    @Test
    public void components() {
        Context context = RuntimeEnvironment.getApplication();
        AppHandle app = new AppHandle("app", "1:42");
        Executor background = Runnable::run;
        // Executor registered under a qualified key; the same key is handed to the dispatchers
        // below, which must return this executor.
        QualifiedType qualified = new QualifiedType(Background.class, Executor.class);
        AgentPublisher agent = new AgentPublisher() {};
        HeartbeatSink sink = new HeartbeatSink() {};
        // The sink goes in with add rather than put, and the tracker later sees it as the set
        // Set.of(sink).
        ComponentContainer container = new ComponentContainer()
                .put(of(Context.class), context)
                .put(of(AppHandle.class), app)
                .put(of(AgentPublisher.class), agent)
                .put(qualified, background)
                .add(of(HeartbeatSink.class), sink);

        // One assertEquals over two lists checks all five injected values at once; the publisher
        // is read through get(), so the tracker holds something that yields it, not the value
        // itself.
        HeartbeatTracker tracker = (HeartbeatTracker) new ConstructorDispatcher(0, qualified).create(container);
        assertEquals(List.of(context, app.getKey(), Set.of(sink), agent, background),
                List.of(tracker.context, tracker.appKey, tracker.sinks, tracker.agentPublisher.get(), tracker.executor));

        // CancelDispatcher built with app hands back that same instance from the container call.
        assertSame(app, new CancelDispatcher(0, app).create(container));
        assertSame(background, ((FirebaseMessaging) new PlaybackDispatcher(0, qualified).create(container)).qualified);
        // Both ValueDispatcher and MultiplexedAdapter build a TransportRegistrar.Factory from the
        // container's Context.
        assertSame(context, ((TransportRegistrar.Factory) new ValueDispatcher(0).create(container)).context);
        assertSame(context, ((TransportRegistrar.Factory) new MultiplexedAdapter(0).create(container)).context);
    }

    @Test
    public void registrationResponseMapping() {
        // registration_id wins when unregistered is also present.
        assertEquals("id", map(bundle("registration_id", "id", "unregistered", "app")));
        // unregistered wins over error and yields its value, the app name.
        assertEquals("app", map(bundle("unregistered", "app", "error", "RST")));
        // The error RST becomes INSTANCE_ID_RESET, while BLOCKED passes through as the message
        // unchanged.
        assertEquals("thrown INSTANCE_ID_RESET", map(bundle("error", "RST")));
        assertEquals("thrown BLOCKED", map(bundle("error", "BLOCKED")));
        // A Bundle with no known key and a null Bundle both end in SERVICE_NOT_AVAILABLE.
        assertEquals("thrown SERVICE_NOT_AVAILABLE", map(bundle("other", "x")));
        assertEquals("thrown SERVICE_NOT_AVAILABLE", map(null));
    }

    /**
     * Completes the task before mapping so map never waits, and turns an IOException into "thrown
     * " plus its message so results and failures compare as strings.
     */
    private static Object map(Bundle response) {
        CompletableTask task = new CompletableTask();
        task.complete(response);
        try {
            return new RequestDispatcher(0, new RegistrationRpc()).map(task);
        } catch (IOException e) {
            return "thrown " + e.getMessage();
        }
    }

    /**
     * Takes alternating keys and values; an odd count reads past the end and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Bundle bundle(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }
}
