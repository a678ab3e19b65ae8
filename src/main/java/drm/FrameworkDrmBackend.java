/*
 * Opens the platform MediaDrm for a scheme UUID in the constructor; an unsupported scheme throws
 * UnsupportedSchemeException and no instance is created.
 */
package drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/** The platform's MediaDrm, opened for the scheme. */
public final class FrameworkDrmBackend implements DrmBackend {
    public final MediaDrm mediaDrm;

    public FrameworkDrmBackend(UUID uuid) throws UnsupportedSchemeException {
        this.mediaDrm = new MediaDrm(uuid);
    }
}
