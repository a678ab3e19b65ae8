package drm;

/** Stands in when the platform DRM cannot be opened; it holds no platform object. */
public final class FallbackDrmBackend implements DrmBackend {
}
