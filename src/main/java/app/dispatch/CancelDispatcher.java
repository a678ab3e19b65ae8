/*
 * One object, holding a variant number and one target, serves several callback interfaces, and
 * each callback casts the target to the type it expects. The constructor stores both values once.
 * Each method then returns, cancels, throws with, or forwards to the target. Only invoke and
 * onMessage read the variant, so the caller must pair each variant with a target of the matching
 * type, or the cast throws ClassCastException when the callback fires.
 */
package app.dispatch;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.imagepicker.Messages;

import java.util.concurrent.ScheduledFuture;

import player.PlaybackSnapshot;
import player.PlayerContract;

public final class CancelDispatcher implements InstanceConstructor, tasks.CompletionListener, BasicMessageChannel.MessageHandler, mediautil.ListenerRegistry.ListenerEvent, components.ComponentCreator {
    /**
     * Chooses the branch in invoke and onMessage; any value with no case of its own takes the
     * default branch.
     */
    public final int variant;
    public final Object target;

    public CancelDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // components.ComponentCreator
    public final Object create(components.ComponentLookup lookup) {
        // Returns the stored target itself and ignores the lookup, so every call yields the same
        // instance.
        return this.target;
    }

    /**
     * Cancels the scheduled future with mayInterruptIfRunning false, so work already running is
     * left to finish; the completed task is not examined.
     */
    @Override // tasks.CompletionListener
    public final void onComplete(tasks.PendingTask task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        // Always throws, with the target string as the message; no instance is ever built.
        throw new json.JsonSetupException((String) this.target);
    }

    @Override // mediautil.ListenerRegistry.ListenerEvent
    public final void invoke(Object obj) {
        PlayerContract.Listener listener = (PlayerContract.Listener) obj;
        switch (this.variant) {
            // Variant 5 reports the snapshot's loading flag through two callbacks, in this order;
            // any other variant treats the target as metadata entries.
            case 5:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                listener.onLoadingChanged(snapshot.isLoading);
                listener.onIsLoadingChanged(snapshot.isLoading);
                return;
            default:
                listener.onMetadata((metadata.MetadataEntries) this.target);
                return;
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variants 2 and 3 route to the image picker lost-results handler and the URL launcher
        // close-web-view handler; any other variant goes to the video player position handler.
        switch (this.variant) {
            case 2:
                Messages.ImagePickerApi.handleRetrieveLostResults((Messages.ImagePickerApi) this.target, obj, reply);
                return;
            case 3:
                io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.handleCloseWebView((io.flutter.plugins.urllauncher.Messages.UrlLauncherApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handlePosition((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                return;
        }
    }
}
