// Stand-in for media3's Tracks: the track groups of a player; a Group round-trips a Bundle.
package androidx.media3.common;

import android.os.Bundle;

import java.util.List;

public final class Tracks {
    public final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = groups;
    }

    /** A track group, whether it can adapt, and each track's support and selection. */
    public static final class Group {
        public final TrackGroup mediaTrackGroup;
        public final boolean adaptiveSupported;
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        /**
         * Checks no array lengths and keeps adaptiveSupported as given; media3 requires both
         * arrays to match the group's length and sets it false for a single-track group.
         */
        public Group(TrackGroup mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            this.mediaTrackGroup = mediaTrackGroup;
            this.adaptiveSupported = adaptiveSupported;
            this.trackSupport = trackSupport;
            this.trackSelected = trackSelected;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle("0", mediaTrackGroup.toBundle());
            bundle.putIntArray("1", trackSupport);
            bundle.putBooleanArray("3", trackSelected);
            bundle.putBoolean("4", adaptiveSupported);
            return bundle;
        }

        public static Group fromBundle(Bundle bundle) {
            return new Group(TrackGroup.fromBundle(bundle.getBundle("0")), bundle.getBoolean("4"), bundle.getIntArray("1"), bundle.getBooleanArray("3"));
        }
    }
}
