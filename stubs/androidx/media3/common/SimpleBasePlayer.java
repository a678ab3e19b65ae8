// Stand-in for media3's SimpleBasePlayer (a player, not rebuilt): its State, and the static listener
// calls that the dispatchers make, each forwarding the values given to one Player.Listener callback.
package androidx.media3.common;

/**
 * Concrete and with no player methods in this stub, while media3's SimpleBasePlayer is abstract
 * and extends BasePlayer.
 */
public class SimpleBasePlayer implements Player {

    public static final class State {
        public final int playbackState;
        public final int playbackSuppressionReason;

        public State(int playbackState, int playbackSuppressionReason) {
            this.playbackState = playbackState;
            this.playbackSuppressionReason = playbackSuppressionReason;
        }
    }

    public static void notifyEvents(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, new Player.Events(flags));
    }

    public static void notifyPlaybackStateChanged(State state, Player.Listener listener) {
        listener.onPlaybackStateChanged(state.playbackState);
    }

    public static void notifyTracksChanged(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void notifyMediaMetadataChanged(MediaMetadata mediaMetadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(mediaMetadata);
    }

    public static void notifyPlaybackSuppressionReasonChanged(State state, Player.Listener listener) {
        listener.onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
    }
}
