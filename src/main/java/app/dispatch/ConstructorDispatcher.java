/*
 * Serves several callback roles from one variant-and-target pair. These roles are a component
 * factory that builds a heartbeat tracker, a reflective no-argument constructor call, listener
 * events for player and analytics listeners, and Flutter channel handlers. One of those handlers
 * answers a keep-screen-on query itself instead of delegating. The variant selects the branch in
 * invoke and onMessage, while create and construct ignore it and only cast the target. The
 * target's runtime type must match the branch the variant selects.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.imagepicker.Messages;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import player.PlaybackSnapshot;
import player.PlayerContract;

public final class ConstructorDispatcher implements InstanceConstructor, BasicMessageChannel.MessageHandler, callbacks.Callback, ListenerSet.Event, mediautil.ListenerRegistry.ListenerEvent, components.ComponentCreator {
    public final int variant;
    public final Object target;

    public ConstructorDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // components.ComponentCreator
    public final Object create(components.ComponentLookup lookup) {
        // Gathers the context, the app handle's key, the set of heartbeat sinks, a provider for
        // the agent publisher and an executor looked up under the qualified type held in target.
        // Here target must be a QualifiedType.
        return new heartbeat.HeartbeatTracker(lookup.get(Context.class), lookup.get(appcore.AppHandle.class).getKey(), lookup.getSet(components.QualifiedType.of(heartbeat.HeartbeatSink.class)), lookup.getProvider(useragent.AgentPublisher.class), (Executor) lookup.getQualified((components.QualifiedType) this.target));
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // No arguments are passed, so only a no-argument constructor can succeed here.
            return constructor.newInstance();
        } catch (InstantiationException e) {
            // InstantiationException is kept whole as the cause; the next branch unwraps
            // InvocationTargetException, so the error thrown by the constructor itself becomes the
            // cause.
            throw new RuntimeException("Failed to invoke constructor '" + reflection.ReflectionHelper.describeConstructor(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + reflection.ReflectionHelper.describeConstructor(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            // An access failure is wrapped with a fixed explanatory message and the original
            // exception as cause.
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Variants 3, 8 and 9 cast the target to an event time, a snapshot and device details.
        // Every other variant, including 10 from the five-argument constructor, sends the target
        // as load data to an analytics listener's load-error callback.
        switch (this.variant) {
            case 3:
                DefaultAnalyticsCollector.notifyPlayerReleased((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
            case 8:
                ((PlayerContract.Listener) obj).onPlaybackStateChanged(((PlaybackSnapshot) this.target).playbackState);
                return;
            case 9:
                ((PlayerContract.Listener) obj).onDeviceChanged((player.DeviceDetails) this.target);
                return;
            default:
                ((analytics.AnalyticsEvents) obj).onLoadError((source.LoadData) this.target);
                return;
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        List list;
        switch (this.variant) {
            // Variant 1 answers in-process instead of delegating: a successful reply is a
            // one-element list holding a toggle message built from the current window flags.
            case 1:
                wakelock.WakelockPlugin plugin = (wakelock.WakelockPlugin) this.target;
                // The reply is checked before the try block, so a null reply throws out of the
                // handler instead of being turned into an error list.
                checks.NullChecks.checkParameter(reply, "reply");
                try {
                    wakelock.WakelockManager manager = plugin.manager;
                    // A missing manager or a missing activity both throw inside the try block, so
                    // either one reaches the caller as an error list.
                    checks.NullChecks.checkNotNull(manager);
                    Activity activity = manager.activity;
                    if (activity == null) {
                        throw new wakelock.NoActivityException();
                    }
                    // True only when the FLAG_KEEP_SCREEN_ON bit is set: the AND is nonzero when
                    // the bit is present and zero when it is cleared, whatever the other flags
                    // are.
                    list = Collections.singletonList(new channel.ToggleMessage((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
                } catch (Throwable error) {
                    // A ChannelError replies with its code, message and details. Any other error
                    // replies with its simple class name, its toString, and the cause plus stack
                    // trace. Both error shapes are three elements long.
                    if (error instanceof channel.ChannelError channelError) {
                        list = collections.ArrayHelpers.toList(new Object[]{channelError.code, channelError.getMessage(), channelError.details});
                    } else {
                        String[] details = new String[3];
                        details[0] = error.getClass().getSimpleName();
                        details[1] = error.toString();
                        Throwable cause = error.getCause();
                        String stackTraceString = Log.getStackTraceString(error);
                        // Example: an IllegalStateException with no cause gives a third element
                        // that starts with "Cause: null, Stacktrace: " and is followed by the
                        // logged trace.
                        details[2] = "Cause: " + cause + ", Stacktrace: " + stackTraceString;
                        list = collections.ArrayHelpers.toList(details);
                    }
                }
                // Both the success path and the error path reach this one call, so each message
                // gets a single reply.
                reply.reply(list);
                return;
            case 4:
                // Variants 4, 5 and 6 delegate to the Firebase app delete, image picker
                // pick-images and URL launcher can-launch handlers; any other variant goes to the
                // video player create handler.
                GeneratedAndroidFirebaseCore.FirebaseAppHostApi.handleDelete((GeneratedAndroidFirebaseCore.FirebaseAppHostApi) this.target, obj, reply);
                return;
            case 5:
                Messages.ImagePickerApi.handlePickImages((Messages.ImagePickerApi) this.target, obj, reply);
                return;
            case 6:
                io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.handleCanLaunchUrl((io.flutter.plugins.urllauncher.Messages.UrlLauncherApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handleCreate((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                return;
        }
    }

    /**
     * Fixes variant 10, so invoke takes its default load-error branch with loadData as the target;
     * the other arguments are not stored.
     */
    public ConstructorDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, source.LoadInfo loadInfo, source.LoadData loadData, IOException error, boolean canceled) {
        this.variant = 10;
        this.target = loadData;
    }
}
