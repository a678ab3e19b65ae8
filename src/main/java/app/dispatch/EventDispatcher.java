/*
 * Serves several roles from one variant-and-target pair: an EnumSet factory, per-listener and
 * end-of-iteration player events, a task hook that resolves a bind request, a view-type visitor
 * and two Flutter channel handlers. Only invoke(Object) and onMessage branch on the variant; the
 * other methods cast the target directly. The two-argument constructor stores a list under variant
 * 9, which invoke routes to its default branch.
 */
package app.dispatch;

import android.view.View;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.messaging.AppServiceConnection;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.util.ViewUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.List;

import player.PlaybackSnapshot;
import player.PlayerContract;

public final class EventDispatcher implements InstanceConstructor, ListenerSet.Event, ListenerSet.IterationFinishedEvent, tasks.CompletionListener, BasicMessageChannel.MessageHandler, mediautil.ListenerRegistry.ListenerEvent, ViewUtils.ViewVisitor {
    public final int variant;
    public final Object target;

    public EventDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Sets the bind request's task source to a null result once the awaited task finishes; the
     * finished task itself is not inspected.
     */
    @Override // tasks.CompletionListener
    public final void onComplete(tasks.PendingTask task) {
        ((AppServiceConnection.BindRequest) this.target).taskSource.setResult(null);
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        // Works like the EnumMap factory: the target must be a parameterized type such as
        // EnumSet<Day>. Its element argument must be a plain Class, and the set returned starts
        // empty.
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new json.JsonSetupException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new json.JsonSetupException("Invalid EnumSet type: " + type.toString());
    }

    @Override // io.flutter.util.ViewUtils.ViewVisitor
    public final boolean run(View view) {
        // Asks ViewUtils whether the view is an instance of any class in the target array.
        return ViewUtils.isViewOfAnyType((Class[]) this.target, view);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Passes the flags gathered for this listener, together with the listener, to the player's
        // combined event notification.
        SimpleBasePlayer.notifyEvents((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variant 5 goes to the temporary path handler; any other variant goes to the video player
        // dispose handler.
        switch (this.variant) {
            case 5:
                Messages.PathProviderApi.handleGetTemporaryPath((Messages.PathProviderApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handleDispose((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                return;
        }
    }

    public EventDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, List list) {
        // Fixes variant 9, which sends invoke to its default branch.
        this.variant = 9;
        this.target = list;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Variants 2, 7 and 8 cast the target to a player state, a snapshot and a caption group.
        // For variant 7, only the snapshot's selected tracks are forwarded.
        switch (this.variant) {
            case 2:
                SimpleBasePlayer.notifyPlaybackStateChanged((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
            case 7:
                ((PlayerContract.Listener) obj).onTracksChanged(((PlaybackSnapshot) this.target).trackSelection.tracks);
                return;
            case 8:
                ((PlayerContract.Listener) obj).onCaptions((captions.CaptionGroup) this.target);
                return;
            default:
                ((analytics.AnalyticsEvents) obj).getClass();
                return;
        }
    }
}
