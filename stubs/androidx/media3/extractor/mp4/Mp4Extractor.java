// Stand-in for media3's Mp4Extractor: only its track hook.
package androidx.media3.extractor.mp4;

public final class Mp4Extractor {
    /** The track hook of a plain MP4 file keeps each track as parsed. */
    public static Track modifyTrack(Track track) {
        return track;
    }
}
