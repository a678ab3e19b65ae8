// Stand-in for media3's CuesWithTiming: cues with their start time and duration.
package androidx.media3.extractor.text;

import java.util.List;

public final class CuesWithTiming {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public CuesWithTiming(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
