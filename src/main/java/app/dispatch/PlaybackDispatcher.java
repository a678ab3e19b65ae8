/*
 * Serves several roles from one variant and target. These roles are a store cleanup run inside a
 * guard, a messaging component factory, a Firebase task-result reporter, a constructor that only
 * throws, player and analytics listener events, and three Flutter channel handlers. Each role
 * casts the target to its own type, so the variant set at construction must agree with the object
 * passed in. The three-argument constructor lets the caller pick the variant while storing a
 * format as the target.
 */
package app.dispatch;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.pathprovider.Messages;

import player.PlaybackError;
import player.PlaybackSnapshot;
import player.PlayerContract;

public final class PlaybackDispatcher implements InstanceConstructor, ListenerSet.Event, components.ComponentCreator, tasks.CompletionListener, BasicMessageChannel.MessageHandler, synchronization.Guard.CriticalSection, mediautil.ListenerRegistry.ListenerEvent {
    public final int variant;
    public final Object target;

    public PlaybackDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // synchronization.Guard.CriticalSection
    public final Object execute() {
        // Runs the cleaner under the guard and returns its result as the section's value.
        return ((eventstore.StoreCleaner) this.target).clean();
    }

    @Override // components.ComponentCreator
    public final Object create(components.ComponentLookup lookup) {
        // Builds the messaging instance from the lookup, qualified by the type held in target.
        return FirebaseMessagingRegistrar.createFirebaseMessaging((components.QualifiedType) this.target, lookup);
    }

    @Override // tasks.CompletionListener
    public final void onComplete(tasks.PendingTask task) {
        // Hands the finished task to the plugin, which reports its outcome to the stored void
        // result.
        FlutterFirebaseCorePlugin.reportTaskResult((GeneratedAndroidFirebaseCore.VoidResult) this.target, task);
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        // Always throws, with the target string as the message.
        throw new json.JsonSetupException((String) this.target);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Variants 1, 8, 9 and 10 forward tracks, attributes, the snapshot's parameters and a
        // player error. Any other variant casts the target to video dimensions for an analytics
        // listener.
        switch (this.variant) {
            case 1:
                SimpleBasePlayer.notifyTracksChanged((Tracks) this.target, (Player.Listener) obj);
                return;
            case 8:
                ((PlayerContract.Listener) obj).onAttributesChanged((media.MediaAttributes) this.target);
                return;
            case 9:
                ((PlayerContract.Listener) obj).onParametersChanged(((PlaybackSnapshot) this.target).parameters);
                return;
            case 10:
                ((analytics.AnalyticsEvents) obj).onPlayerError((PlaybackError) this.target);
                return;
            default:
                analytics.AnalyticsEvents events = (analytics.AnalyticsEvents) obj;
                video.VideoDimensions dimensions = (video.VideoDimensions) this.target;
                events.onVideoDimensionsChanged(dimensions);
                return;
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variant 4 goes to options-from-resource and 5 to the application documents path; any
        // other variant goes to the video player seek handler.
        switch (this.variant) {
            case 4:
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.handleOptionsFromResource((GeneratedAndroidFirebaseCore.FirebaseCoreHostApi) this.target, obj, reply);
                return;
            case 5:
                Messages.PathProviderApi.handleGetApplicationDocumentsPath((Messages.PathProviderApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handleSeekTo((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                return;
        }
    }

    public PlaybackDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, player.FormatInfo format, int variant) {
        // The variant comes from the caller and the format becomes the target; the event stamp is
        // not stored.
        this.variant = variant;
        this.target = format;
    }
}
