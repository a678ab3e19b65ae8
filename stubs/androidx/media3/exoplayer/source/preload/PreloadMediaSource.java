// Stand-in for media3's PreloadMediaSource: runPreloadStep(source) is a posted preload step, release(source) its posted release.
package androidx.media3.exoplayer.source.preload;

public final class PreloadMediaSource {
    public int preloadSteps;
    public boolean released;

    public static void runPreloadStep(PreloadMediaSource source) {
        source.preloadSteps++;
    }

    public static void release(PreloadMediaSource source) {
        source.released = true;
    }
}
