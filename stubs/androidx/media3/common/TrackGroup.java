// Stand-in for media3's TrackGroup: an id and its formats (each a format Bundle), round-trips a Bundle.
package androidx.media3.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public final class TrackGroup {
    public final String id;
    public final Bundle[] formats;

    /**
     * Accepts an empty list of format Bundles; media3's TrackGroup holds Format objects and
     * rejects an empty list.
     */
    public TrackGroup(String id, Bundle... formats) {
        this.id = id;
        this.formats = formats;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(formats)));
        bundle.putString("1", id);
        return bundle;
    }

    public static TrackGroup fromBundle(Bundle bundle) {
        ArrayList<Bundle> formats = bundle.getParcelableArrayList("0");
        return new TrackGroup(bundle.getString("1", ""), formats == null ? new Bundle[0] : formats.toArray(new Bundle[0]));
    }
}
