/*
 * Immutable record of a load's source Uri and its byte count, both set once in the constructor.
 */
package source;

import android.net.Uri;

/** How a load went: what it loaded from and how many bytes. */
public final class LoadInfo {
    public final Uri uri;
    public final long bytesLoaded;

    public LoadInfo(Uri uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
