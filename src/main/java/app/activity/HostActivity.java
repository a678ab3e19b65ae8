/*
 * onCreate builds the engine's route table: each route is a plugin prefix plus a method name,
 * mapped to a handler that wraps one plugin instance, and a later send finds the handler by that
 * exact string. Once the routes are in, it creates the installations service on the single
 * background thread and queues two jobs there in a fixed order. onBackPressed hands back handling
 * to a runnable, and the platform default is reached only through superOnBackPressed. onDestroy
 * detaches the wakelock manager and stops the executor from taking new work.
 */
package app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;

import app.core.CoreApp;
import app.dispatch.CancelDispatcher;
import app.dispatch.ConstructorDispatcher;
import app.dispatch.EnumMapDispatcher;
import app.dispatch.EventDispatcher;
import app.dispatch.MessageDispatcher;
import app.dispatch.PlaybackDispatcher;
import app.dispatch.RequestDispatcher;
import app.installations.DeferredActionRunnable;
import app.installations.InstallationsService;
import app.installations.MultiActionRunnable;
import app.player.adapter.ListenerAdapter;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.FirebaseApps;
import io.flutter.plugins.imagepicker.ImagePickerPlugin;
import io.flutter.plugins.pathprovider.PathProviderPlugin;
import io.flutter.plugins.urllauncher.UrlLauncherPlugin;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import installations.server.InstallationsServer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import scheduling.EventStoreJobService;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;

import storage.EventStore;

import wakelock.WakelockManager;
import wakelock.WakelockPlugin;

// The app's activity: starts the Flutter engine and registers each plugin channel's dispatcher; in the
// background, asks for its installation and schedules the upload job of every context that has events.
public class HostActivity extends Activity {
    /**
     * on() stores its routes in this engine's handlers, and HostExample sends messages through it
     * directly.
     */
    public final FlutterEngine engine = new FlutterEngine();
    public final WakelockPlugin wakelock = new WakelockPlugin();
    /**
     * A single thread runs queued jobs one at a time in the order they were submitted.
     */
    public final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Null until onCreate, which sets it before any background job that uses it is queued.
     */
    public InstallationsService installations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy reads wakelock.manager, so it has to be set here before the activity can be
        // destroyed.
        wakelock.manager = new WakelockManager(this);
        on("WakelockApi.isEnabled", new ConstructorDispatcher(1, wakelock));
        ImagePickerPlugin picker = new ImagePickerPlugin();
        // The prefix is reassigned for each plugin, and a route is the prefix plus the method
        // name: "ImagePickerApi." followed by "pickImages" gives "ImagePickerApi.pickImages".
        String api = "ImagePickerApi.";
        on(api + "pickImages", new ConstructorDispatcher(5, picker));
        on(api + "pickVideos", new ListenerAdapter(10, picker));
        on(api + "retrieveLostResults", new CancelDispatcher(2, picker));
        UrlLauncherPlugin urls = new UrlLauncherPlugin(this);
        api = "UrlLauncherApi.";
        on(api + "canLaunchUrl", new ConstructorDispatcher(6, urls));
        on(api + "launchUrl", new MessageDispatcher(5, urls));
        on(api + "supportsCustomTabs", new ListenerAdapter(11, urls));
        on(api + "closeWebView", new CancelDispatcher(3, urls));
        VideoPlayerPlugin video = new VideoPlayerPlugin();
        api = "AndroidVideoPlayerApi.";
        on(api + "create", new ConstructorDispatcher(0, video));
        on(api + "dispose", new EventDispatcher(0, video));
        on(api + "setLooping", new ListenerAdapter(0, video));
        on(api + "setVolume", new EnumMapDispatcher(0, video));
        on(api + "seekTo", new PlaybackDispatcher(0, video));
        on(api + "position", new CancelDispatcher(0, video));
        on(api + "initialize", new MessageDispatcher(0, video));
        PathProviderPlugin paths = new PathProviderPlugin(this);
        api = "PathProviderApi.";
        on(api + "getTemporaryPath", new EventDispatcher(5, paths));
        on(api + "getApplicationSupportPath", new RequestDispatcher(0, paths));
        on(api + "getApplicationDocumentsPath", new PlaybackDispatcher(5, paths));
        on(api + "getExternalStoragePath", new EnumMapDispatcher(2, paths));
        on(api + "getExternalStoragePaths", new MessageDispatcher(4, paths));
        FirebaseApps firebase = new FirebaseApps();
        api = "FirebaseCoreHostApi.";
        on(api + "initializeApp", new RequestDispatcher(6, firebase));
        on(api + "initializeCore", new MessageDispatcher(3, firebase));
        on(api + "optionsFromResource", new PlaybackDispatcher(4, firebase));
        api = "FirebaseAppHostApi.";
        on(api + "setAutomaticDataCollectionEnabled", new ListenerAdapter(9, firebase));
        on(api + "delete", new ConstructorDispatcher(4, firebase));
        // It gets the same single-thread executor, so work it submits through sync runs on this
        // background thread, in order with the jobs queued below.
        installations = new InstallationsService(new CoreApp(getApplicationContext()), new InstallationsServer(), background);
        // Both jobs go to the one background thread in this order, so the installation action runs
        // before the stored events are scheduled.
        background.execute(new DeferredActionRunnable(0, installations));
        background.execute(this::scheduleStoredEvents);
    }

    /**
     * Opens the event store under EventStore.NAME for this one job and closes it after
     * ensureContextsScheduled returns.
     */
    private void scheduleStoredEvents() {
        EventStore store = new EventStore(this, EventStore.NAME);
        new WorkInitializer(store, new WorkScheduler(this, new ComponentName(this, EventStoreJobService.class))).ensureContextsScheduled();
        store.close();
    }

    /**
     * Only records the handler; nothing runs until a caller sends on this route.
     */
    private void on(String route, BasicMessageChannel.MessageHandler handler) {
        engine.handlers.put(route, handler);
    }

    @Override
    protected void onDestroy() { // the wakelock plugin is detached; the background thread ends after its queued work
        // Cleared so the manager no longer refers to this destroyed activity.
        wakelock.manager.activity = null;
        // shutdown lets jobs already queued finish but refuses new ones, so a later execute on
        // this executor throws RejectedExecutionException.
        background.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here; the platform behaviour is reachable only through
        // superOnBackPressed.
        new MultiActionRunnable(9, this).run();
    }

    /**
     * A static bridge that lets code outside this class run the default Activity back handling,
     * which the override above otherwise hides.
     */
    public static void superOnBackPressed(HostActivity activity) {
        activity.platformBackPressed();
    }

    /**
     * Kept in this class because a super call can only be made from inside the subclass.
     */
    private void platformBackPressed() {
        super.onBackPressed();
    }
}
