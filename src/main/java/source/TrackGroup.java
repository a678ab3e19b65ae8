/*
 * Pairs a group id with its format array, both final; the tests decode it from a bundle whose "1"
 * holds the id and "0" the list of format bundles.
 */
package source;

import app.source.GroupEntry;

import app.media.MediaFormat2;

/** Tracks that carry the same content in different formats. Its CREATOR is GroupEntry's. */
public final class TrackGroup implements GroupEntry {
    public final String id;
    public final MediaFormat2[] formats;

    public TrackGroup(String id, MediaFormat2[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
