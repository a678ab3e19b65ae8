// Stand-in for media3's DashMediaSource: loadManifest(source) is its posted manifest load, processManifest(source) its posted manifest processing.
package androidx.media3.exoplayer.dash;

public final class DashMediaSource {
    public int manifestLoads;
    public int manifestsProcessed;

    public static void processManifest(DashMediaSource source) {
        source.manifestsProcessed++;
    }

    public static void loadManifest(DashMediaSource source) {
        source.manifestLoads++;
    }
}
