/*
 * An empty Decoder implementation; the class is not final, so it can be extended.
 */
package app.drm;

public class DefaultDecoder implements Decoder {
}
