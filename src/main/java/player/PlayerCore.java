/*
 * Holds the player's current commands and media info, and decides from a snapshot whether playback
 * counts as playing.
 */
package player;

/** The player whose state the listener events report. */
public final class PlayerCore {
    public static final int STATE_READY = 3;

    public common.Player.Commands commands;
    public MediaInfo mediaInfo;

    /** Playing only when ready, play is wanted and nothing suppresses it. */
    public static boolean isPlaying(PlaybackSnapshot snapshot) {
        // Example: state 3 with playWhenReady true and suppression 0 is playing; suppression 1, or
        // any state other than 3, is not.
        return snapshot.playbackState == STATE_READY && snapshot.playWhenReady && snapshot.playbackSuppressionReason == 0;
    }

    /** A listener the player registers with its parts; outer is that player. */
    public final class InnerListener {
        /**
         * Gives the inner listener a direct handle to the enclosing player.
         */
        public final PlayerCore outer = PlayerCore.this;
    }
}
