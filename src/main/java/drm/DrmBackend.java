/*
 * Provider opens a backend for the scheme identified by a UUID.
 */
package drm;

import java.util.UUID;

/** A DRM backend opened for one scheme. */
public interface DrmBackend {
    interface Provider {
        DrmBackend acquireExoMediaDrm(UUID uuid);
    }
}
