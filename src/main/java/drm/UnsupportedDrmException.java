/*
 * Checked exception that only wraps the underlying cause, with no message of its own.
 */
package drm;

public final class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException(Exception cause) {
        super(cause);
    }
}
