/*
 * An immutable record of ad state: the ad groups, the resume position inside an ad, the content
 * duration and a count of removed groups. Each AdGroup holds its ad fields and is rebuilt from a
 * Bundle by its shared CREATOR. Both constructors keep their arrays as passed and never copy them,
 * so a caller that later changes an array also changes the state built from it.
 */
package ads;

import android.net.Uri;

import app.dispatch.BundleCodecAdapter;

import common.Bundleable;

/** The ad groups of a piece of content and where playback stands in them. */
public final class AdPlaybackState implements Bundleable {
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    /**
     * Does no checks: a null adGroups array or negative times are stored as given.
     */
    public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static final class AdGroup implements Bundleable {
        public static final Bundleable.Creator CREATOR = new BundleCodecAdapter(2);

        public final long timeUs;
        /** -1 when not known. */
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        /**
         * Stores every argument as given, with no check that count agrees with the array lengths,
         * so a count of -1 can sit beside arrays that are already filled.
         */
        public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }
    }
}
