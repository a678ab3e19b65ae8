// Stand-in for media3's DownloadManager: keeps the requirements that are not met.
package androidx.media3.exoplayer.offline;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class DownloadManager {
    public int notMetRequirements;

    public static void onRequirementsStateChanged(DownloadManager manager, RequirementsWatcher watcher, int notMetRequirements) {
        manager.notMetRequirements = notMetRequirements;
    }
}
