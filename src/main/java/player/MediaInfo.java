/*
 * Title and artist as CharSequence, so styled text is kept; either may be null.
 */
package player;

/** Descriptive information about the current media. */
public final class MediaInfo {
    public final CharSequence title;
    public final CharSequence artist;

    public MediaInfo(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
