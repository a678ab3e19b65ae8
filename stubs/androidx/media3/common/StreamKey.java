// Stand-in for media3's StreamKey: period, group and stream index, written to a Bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class StreamKey {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    /**
     * Puts zero indices too; media3 leaves them out.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", periodIndex);
        bundle.putInt("1", groupIndex);
        bundle.putInt("2", streamIndex);
        return bundle;
    }
}
