/*
 * Pairs timed metadata entries with presentationTimeUs; the list is kept as given, not copied.
 */
package metadata;

import java.util.List;

/** Timed metadata entries from the stream. */
public final class MetadataEntries {
    public final List entries;
    public final long presentationTimeUs;

    public MetadataEntries(List entries, long presentationTimeUs) {
        this.entries = entries;
        this.presentationTimeUs = presentationTimeUs;
    }
}
