/*
 * Checked exception whose errorCode travels with the message, for callers to branch on.
 */
package player;

/** An error that stopped playback, with its error code. */
public final class PlaybackError extends Exception {
    public final int errorCode;

    public PlaybackError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
