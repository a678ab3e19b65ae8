// Stand-in for media3's SubtitleExtractor: collects the parsed cues as its samples.
package androidx.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleExtractor {
    public final List<CuesWithTiming> samples = new ArrayList<>();

    public static void addSample(SubtitleExtractor extractor, CuesWithTiming cues) {
        extractor.samples.add(cues);
    }
}
