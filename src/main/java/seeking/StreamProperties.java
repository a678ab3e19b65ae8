/*
 * Immutable sample rate and total sample count; for example 44100 and 441000 describe ten seconds.
 */
package seeking;

/** Sample rate and length of a stream, for mapping times to sample indices. */
public final class StreamProperties {
    public final int sampleRate;
    public final long totalSamples;

    public StreamProperties(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
