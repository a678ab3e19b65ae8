/*
 * clamp: 15 in [0, 10] gives 10, and -3 gives 0.
 */
package mediautil;

public final class Numbers {
    /** The value limited to [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
