// Stand-in for ExoPlayer 2's DashMediaSource: w() is its posted manifest load, v(scheduleRefresh) its manifest processing.
package com.google.android.exoplayer2.source.dash;

public final class DashMediaSource {
    public int manifestLoads;
    public int manifestsProcessed;
    public boolean refreshScheduled;

    public void w() {
        manifestLoads++;
    }

    public void v(boolean scheduleRefresh) {
        manifestsProcessed++;
        refreshScheduled = scheduleRefresh;
    }
}
