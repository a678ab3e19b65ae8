/*
 * A marker interface with no methods, implemented by DefaultDecoder.
 */
package app.drm;

public interface Decoder {
}
