// Stand-in for media3's FlacStreamMetadata: sample rate and total samples of a FLAC stream.
package androidx.media3.extractor;

public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The sample at the time, limited to [0, totalSamples - 1]. */
    public long getSampleNumber(long timeUs) {
        return Math.max(0, Math.min(timeUs * sampleRate / 1000000, totalSamples - 1));
    }
}
