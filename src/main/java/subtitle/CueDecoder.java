/*
 * Declares the callback that decoded cue groups are handed to, one call per group.
 */
package subtitle;

import androidx.media3.extractor.text.CuesWithTiming;

public interface CueDecoder {
    /** Receives each group of decoded cues. */
    interface Output {
        void onCues(CuesWithTiming cues);
    }
}
