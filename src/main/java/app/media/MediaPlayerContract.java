package app.media;

import androidx.media3.common.FlagSet;

/** A media player, as its listeners see it. */
public interface MediaPlayerContract {

    interface Listener {
        default void onEvents(MediaPlayerContract player, Events events) {}

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    }

    /** The events that happened in one round of listener calls. */
    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }
}
