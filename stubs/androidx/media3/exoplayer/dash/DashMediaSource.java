// Stand-in for media3's DashMediaSource: b(source) is its posted manifest load, a(source) its posted manifest processing.
package androidx.media3.exoplayer.dash;

public final class DashMediaSource {
    public int manifestLoads;
    public int manifestsProcessed;

    public static void a(DashMediaSource source) {
        source.manifestsProcessed++;
    }

    public static void b(DashMediaSource source) {
        source.manifestLoads++;
    }
}
