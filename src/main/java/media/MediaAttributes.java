/*
 * Plain int codes for content type and usage, stored as given without validation.
 */
package media;

/** The audio attributes of the media: content type and usage. */
public final class MediaAttributes {
    public final int contentType;
    public final int usage;

    public MediaAttributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }
}
