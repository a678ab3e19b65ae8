/*
 * Combines a cue consumer, a track-info factory, a factory-backed instance constructor, player
 * listener events and four Flutter channel handlers, all keyed by one variant and target. accept,
 * create and construct cast the target without reading the variant; invoke and onMessage branch on
 * it. The two-argument constructor sets variant 0 and keeps only the factory, which is enough for
 * construct because construct never reads the variant.
 */
package app.dispatch;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.CuesWithTiming;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.pathprovider.Messages;

import java.lang.reflect.Type;
import java.util.List;

import player.PlaybackSnapshot;
import player.PlayerContract;

public final class MessageDispatcher implements InstanceConstructor, DefaultTrackSelector.TrackInfo.Factory, Consumer, BasicMessageChannel.MessageHandler, mediautil.ListenerRegistry.ListenerEvent {
    public final int variant;
    public final Object target;

    public MessageDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Passes each decoded cue batch straight to the output held in target.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((subtitle.CueDecoder.Output) this.target).onCues((CuesWithTiming) obj);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Every call passes the same stored selector parameters, so each renderer's track groups
        // are judged against one parameter set.
        return DefaultTrackSelector.createTrackInfos((DefaultTrackSelector.Parameters) this.target, rendererIndex, trackGroup, formatSupport);
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        // Creation is left entirely to the factory; nothing is caught here, so any exception it
        // throws propagates unchanged.
        return ((InstanceFactory) this.target).newInstance();
    }

    @Override // mediautil.ListenerRegistry.ListenerEvent
    public final void invoke(Object obj) {
        PlayerContract.Listener listener = (PlayerContract.Listener) obj;
        switch (this.variant) {
            case 8:
                // Variant 8 works out whether the snapshot counts as playing at the moment of the
                // call; any other variant forwards stored video dimensions.
                listener.onIsPlayingChanged(player.PlayerCore.isPlaying((PlaybackSnapshot) this.target));
                return;
            default:
                listener.onVideoDimensionsChanged((video.VideoDimensions) this.target);
                return;
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variant 3 goes to Firebase core initialize, 4 to external storage paths and 5 to URL
        // launch; any other variant goes to the video player initialize handler.
        switch (this.variant) {
            case 3:
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.handleInitializeCore((GeneratedAndroidFirebaseCore.FirebaseCoreHostApi) this.target, obj, reply);
                return;
            case 4:
                Messages.PathProviderApi.handleGetExternalStoragePaths((Messages.PathProviderApi) this.target, obj, reply);
                return;
            case 5:
                io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.handleLaunchUrl((io.flutter.plugins.urllauncher.Messages.UrlLauncherApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handleInitialize((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                return;
        }
    }

    public MessageDispatcher(InstanceFactory factory, Type type) {
        this.variant = 0;
        // The factory becomes the target; the type argument is not stored.
        this.target = factory;
    }
}
