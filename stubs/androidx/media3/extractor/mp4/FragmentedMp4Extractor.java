// Stand-in for media3's FragmentedMp4Extractor: only its track hook.
package androidx.media3.extractor.mp4;

public class FragmentedMp4Extractor {
    /** Subclasses may change a parsed track; this one keeps it. */
    public Track modifyTrack(Track track) {
        return track;
    }
}
