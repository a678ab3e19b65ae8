/*
 * A single-method factory that turns a MediaDescriptor into a Decoder.
 */
package app.drm;

import app.media.MediaDescriptor;

public interface DecoderFactory {
    Decoder createDecoder(MediaDescriptor descriptor);
}
