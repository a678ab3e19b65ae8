/*
 * Wraps a SessionProvider.Reference in an entry whose only field is that reference, set once by
 * its constructor; the outer holder keeps no state of its own.
 */
package source;

import drm.SessionProvider;

public final class ResourceHolder {
    /** One held resource, given back through its release(). */
    public static final class ResourceHolderEntry {
        public final SessionProvider.Reference resource;

        public ResourceHolderEntry(SessionProvider.Reference resource) {
            this.resource = resource;
        }
    }
}
