// Stand-in for media3's MediaMetadata: the title of a media item.
package androidx.media3.common;

public final class MediaMetadata {
    public final CharSequence title;

    /**
     * Only a title, set directly; media3 builds MediaMetadata through its Builder.
     */
    public MediaMetadata(CharSequence title) {
        this.title = title;
    }
}
