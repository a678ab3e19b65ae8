// Stand-in for ExoPlayer 2's DashMediaSource: loadManifest() is its posted manifest load, processManifest(scheduleRefresh) its manifest processing.
package com.google.android.exoplayer2.source.dash;

public final class DashMediaSource {
    public int manifestLoads;
    public int manifestsProcessed;
    public boolean refreshScheduled;

    public void loadManifest() {
        manifestLoads++;
    }

    public void processManifest(boolean scheduleRefresh) {
        manifestsProcessed++;
        refreshScheduled = scheduleRefresh;
    }
}
