/*
 * An immutable snapshot of one int, the suppression reason, fixed when it is built.
 */
package app.media;

/** The player's playback state, as its listeners read it. */
public final class PlaybackInfo {
    public final int playbackSuppressionReason;

    public PlaybackInfo(int playbackSuppressionReason) {
        this.playbackSuppressionReason = playbackSuppressionReason;
    }
}
