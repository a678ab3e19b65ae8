// Stand-in for media3's Player: the Listener callbacks that the dispatchers reach, and Events.
package androidx.media3.common;

public interface Player {

    interface Listener {
        default void onEvents(Player player, Events events) {}

        default void onTracksChanged(Tracks tracks) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    }

    // The events of one round of listener calls, as flags.
    final class Events {
        /**
         * A public field here; media3's Events keeps the FlagSet private and offers contains and
         * containsAny instead.
         */
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }
}
