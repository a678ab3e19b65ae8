/*
 * Immutable id and sample MIME type of a track format; neither is checked, so either may be null.
 */
package player;

/** The format of a track: its id and MIME type. */
public final class FormatInfo {
    public final String id;
    public final String sampleMimeType;

    public FormatInfo(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
