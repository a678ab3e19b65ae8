/*
 * A Creator rebuilds an instance from a Bundle, and its result has to be cast to the concrete
 * type.
 */
package app.media;

import android.os.Bundle;

/** A value that can be rebuilt from a Bundle by its Creator. */
public interface BundleValue {
    interface Creator {
        BundleValue fromBundle(Bundle bundle);
    }
}
