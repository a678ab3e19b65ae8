/*
 * Reference is something its holder must give back by calling release().
 */
package drm;

public interface SessionProvider {
    /** A held reference that its owner gives back with release(). */
    interface Reference {
        void release();
    }
}
