/*
 * The DRM is opened in the constructor, so an unsupported scheme throws UnsupportedSchemeException
 * and no instance is made.
 */
package app.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/** The platform's MediaDrm, opened for the scheme. */
public final class PlatformMediaDrm implements MediaDrmHandle {
    public final MediaDrm mediaDrm;

    public PlatformMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        this.mediaDrm = new MediaDrm(uuid);
    }
}
