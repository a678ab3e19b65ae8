// Stand-in for media3's TrackSelectionOverride: a track group and the chosen track indices, round-trips a Bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final int[] trackIndices;

    /**
     * Takes indices unchecked; media3 throws IndexOutOfBoundsException for an index outside the
     * group.
     */
    public TrackSelectionOverride(TrackGroup mediaTrackGroup, int... trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle("0", mediaTrackGroup.toBundle());
        bundle.putIntArray("1", trackIndices);
        return bundle;
    }

    public static TrackSelectionOverride fromBundle(Bundle bundle) {
        return new TrackSelectionOverride(TrackGroup.fromBundle(bundle.getBundle("0")), bundle.getIntArray("1"));
    }
}
