// Stand-in for media3's PreloadMediaSource: b(source) is a posted preload step, c(source) its posted release.
package androidx.media3.exoplayer.source.preload;

public final class PreloadMediaSource {
    public int preloadSteps;
    public boolean released;

    public static void b(PreloadMediaSource source) {
        source.preloadSteps++;
    }

    public static void c(PreloadMediaSource source) {
        source.released = true;
    }
}
