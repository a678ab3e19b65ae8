/*
 * Pairs the cue list with presentationTimeUs; the list is stored as given, not copied.
 */
package captions;

import java.util.List;

/** The captions shown from one presentation time. */
public final class CaptionGroup {
    public final List cues;
    public final long presentationTimeUs;

    public CaptionGroup(List cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
