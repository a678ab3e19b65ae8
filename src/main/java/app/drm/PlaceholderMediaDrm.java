package app.drm;

/** Stands in when the platform DRM cannot be opened; it holds no platform object. */
public final class PlaceholderMediaDrm implements MediaDrmHandle {
}
