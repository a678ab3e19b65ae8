/*
 * Declares a scoring callback that callers use to rank codec descriptions, and the checked
 * exception raised when a codec query fails.
 */
package app.player.adapter;

public final class CodecUtil {
    /** Ranks a codec; higher scores come first. */
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    /** Thrown when the platform's codecs cannot be queried. */
    public static final class DecoderQueryException extends Exception {
        public DecoderQueryException(String message) {
            super(message);
        }
    }
}
