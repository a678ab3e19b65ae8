/*
 * Holds only the TimestampConverter callback that maps seek times to search targets.
 */
package seeking;

public final class BinarySeeker {
    /** Maps a seek time to the target value that the binary search compares. */
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
