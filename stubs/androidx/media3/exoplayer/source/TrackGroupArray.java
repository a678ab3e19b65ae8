// Stand-in for media3's TrackGroupArray: only its static bundleTrackGroup, which bundles one track group.
package androidx.media3.exoplayer.source;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;

public final class TrackGroupArray {
    public static Bundle bundleTrackGroup(TrackGroup trackGroup) {
        return trackGroup.toBundle();
    }
}
