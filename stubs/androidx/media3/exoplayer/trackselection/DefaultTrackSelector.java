// Stand-in for media3's DefaultTrackSelector: the per-track infos of a group, from the renderer's format support.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    /**
     * Parameters here holds only the flag that createTrackInfos reads; media3's
     * DefaultTrackSelector.Parameters carries many more settings and is made with a builder.
     */
    public static final class Parameters {
        public final boolean exceedRendererCapabilitiesIfNecessary;

        public Parameters(boolean exceedRendererCapabilitiesIfNecessary) {
            this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
        }
    }

    public static final class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final boolean isSupported;

        TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, boolean isSupported) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.isSupported = isSupported;
        }

        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** One info per track: supported when handled (4), or exceeding capabilities (3) where allowed. */
    public static List createTrackInfos(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        List<TrackInfo> infos = new ArrayList<>();
        for (int i = 0; i < formatSupport.length; i++) {
            int support = formatSupport[i] & 7;
            infos.add(new TrackInfo(rendererIndex, trackGroup, i, support == 4 || (support == 3 && parameters.exceedRendererCapabilitiesIfNecessary)));
        }
        return infos;
    }
}
