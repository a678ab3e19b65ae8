/*
 * Holds SelectionOverride, a Bundleable record of hand-picked tracks: a group index, the chosen
 * track indices and a type code, stored without copying.
 */
package selection;

import common.Bundleable;

public interface TrackSelector {
    /** Tracks chosen by hand within one group, in place of the selector's own choice. */
    final class SelectionOverride implements Bundleable {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SelectionOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
