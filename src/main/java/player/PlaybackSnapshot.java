/*
 * Immutable player state taken at one moment, with nested types for the selected tracks and for
 * speed and pitch. PlayerCore.isPlaying reads playbackState, playWhenReady and
 * playbackSuppressionReason from it, so those three together decide whether the snapshot counts as
 * playing.
 */
package player;

import java.util.List;

/** The player's state at one moment, as the listener events read it. */
public final class PlaybackSnapshot {
    public final int playbackState;
    public final boolean playWhenReady;
    /**
     * 0 means nothing suppresses playback, and PlayerCore.isPlaying requires exactly that.
     */
    public final int playbackSuppressionReason;
    public final boolean isLoading;
    public final TrackSelection trackSelection;
    public final Parameters parameters;

    public PlaybackSnapshot(int playbackState, boolean playWhenReady, int playbackSuppressionReason, boolean isLoading, TrackSelection trackSelection, Parameters parameters) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.isLoading = isLoading;
        this.trackSelection = trackSelection;
        this.parameters = parameters;
    }

    /** The selected tracks. */
    public static final class TrackSelection {
        /**
         * The list is kept as given; its elements are untyped.
         */
        public final List tracks;

        public TrackSelection(List tracks) {
            this.tracks = tracks;
        }
    }

    /** Playback speed and pitch. */
    public static final class Parameters {
        /**
         * Speed and pitch are stored as given, with no range check.
         */
        public final float speed;
        public final float pitch;

        public Parameters(float speed, float pitch) {
            this.speed = speed;
            this.pitch = pitch;
        }
    }
}
