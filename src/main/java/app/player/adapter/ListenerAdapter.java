/*
 * Adapts one stored target object to many single-method callback interfaces. Each callback casts
 * target to the type it needs and forwards its argument to that target or to a static helper that
 * takes it. Only invoke(Object) and onMessage choose a branch from mode; the other methods ignore
 * it. Target and mode must match the callback that will be called, because a mismatch appears as a
 * ClassCastException at that call.
 */
package app.player.adapter;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import app.cloud.ProxiedMessage;
import androidx.media3.common.FlagSet;
import app.common.Listeners;
import app.dispatch.InstanceFactory;
import app.drm.Decoder;
import app.drm.DecoderFactory;
import app.drm.DefaultDecoder;
import app.reflection.Allocator;
import app.tasks.SuccessListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingAnalytics;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.imagepicker.Messages;

import java.lang.reflect.Type;

import app.media.MediaFormat2;
import app.media.MediaDescriptor;
import app.media.PlaybackInfo;
import app.media.MediaPlayerContract;
import app.media.PlayerCore;

public final class ListenerAdapter implements CodecUtil.ScoreProvider, InstanceFactory, DecoderFactory, ListenerSet.Event, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Consumer, SuccessListener, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, Listeners.IterationFinishedEvent, Listeners.Event {
    /**
     * Receiver for every callback and never reassigned; its required type depends on which
     * interface method runs.
     */
    public final Object target;
    /**
     * The Allocator constructor sets this to 1, which falls to the default branches of
     * invoke(Object) and onMessage.
     */
    public final int mode;

    public ListenerAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Decoder createDecoder(MediaDescriptor descriptor) {
        // Ignores the descriptor and mode and returns the same target on every call, cast to
        // DefaultDecoder.
        return (DefaultDecoder) this.target;
    }

    @Override
    public final void accept(Object obj) {
        SubtitleExtractor.addSample((SubtitleExtractor) this.target, (CuesWithTiming) obj);
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        MediaPlayerContract.Listener listener = (MediaPlayerContract.Listener) obj;
        PlayerCore playerCore = (PlayerCore) this.target;
        // Dereferences the core first, so a null target throws NullPointerException before the
        // listener is called.
        playerCore.getClass();
        // Wraps the flag set in a new Events object on each call and reports it against the core's
        // eventSource.
        listener.onEvents(playerCore.eventSource, new MediaPlayerContract.Events(flags));
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.createTrackSelection((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final Object newInstance() {
        return ((Allocator) this.target).allocate();
    }

    @Override
    public final int getScore(Object obj) {
        // Maps support to a score. A codec that supports the target format scores 1, one that does
        // not scores 0, and a failed query scores -1 instead of throwing.
        try {
            return ((CodecInfo) obj).isFormatSupported((MediaFormat2) this.target) ? 1 : 0;
        } catch (CodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Modes 3 and 4 pass the target and listener to static notify helpers. Any other mode,
        // including 1, reads target as PlaybackInfo and sends its suppression reason to the
        // listener.
        switch (this.mode) {
            case 3:
                SimpleBasePlayer.notifyPlaybackSuppressionReasonChanged((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                break;
            case 4:
                DefaultAnalyticsCollector.notifyDrmSessionReleased((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                break;
            default:
                ((MediaPlayerContract.Listener) obj).onPlaybackSuppressionReasonChanged(((PlaybackInfo) this.target).playbackSuppressionReason);
                break;
        }
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Each mode routes the message and reply to a different static handler, with target as the
        // API instance. Modes other than 9, 10 and 11 go to handleSetLooping.
        switch (this.mode) {
            case 9:
                GeneratedAndroidFirebaseCore.FirebaseAppHostApi.handleSetAutomaticDataCollectionEnabled((GeneratedAndroidFirebaseCore.FirebaseAppHostApi) this.target, obj, reply);
                break;
            case 10:
                Messages.ImagePickerApi.handlePickVideos((Messages.ImagePickerApi) this.target, obj, reply);
                break;
            case 11:
                io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.handleSupportsCustomTabs((io.flutter.plugins.urllauncher.Messages.UrlLauncherApi) this.target, obj, reply);
                break;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handleSetLooping((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ProxiedMessage message = (ProxiedMessage) obj;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        // A null message does nothing. Otherwise MessagingAnalytics.logMessageReceived gets the
        // payload before handleProxiedMessage is called on the instance.
        if (message != null) {
            MessagingAnalytics.logMessageReceived(message.payload);
            firebaseMessaging.handleProxiedMessage();
        }
    }

    @Override
    public final void reply(Object obj) {
        KeyEventChannel.handleReply((KeyEventChannel.EventResponseHandler) this.target, obj);
    }

    public ListenerAdapter(Allocator allocator, Type type) {
        // The type argument is not stored, and the mode is fixed at 1.
        this.mode = 1;
        this.target = allocator;
    }
}
