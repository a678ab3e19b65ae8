// Stand-in for media3's mp4 Track: a parsed track, passed through the track hooks.
package androidx.media3.extractor.mp4;

/**
 * This stub is empty, unlike media3's Track, which holds the track's id, type and format.
 */
public final class Track {
}
