/*
 * A marker type for an opened DRM handle; a Provider opens one for each scheme UUID.
 */
package app.drm;

import java.util.UUID;

/** A DRM handle opened for one scheme. */
public interface MediaDrmHandle {
    interface Provider {
        MediaDrmHandle acquireExoMediaDrm(UUID uuid);
    }
}
