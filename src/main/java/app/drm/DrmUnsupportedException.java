/*
 * A checked exception that only wraps a cause; its message is the cause's toString.
 */
package app.drm;

public final class DrmUnsupportedException extends Exception {
    public DrmUnsupportedException(Exception cause) {
        super(cause);
    }
}
