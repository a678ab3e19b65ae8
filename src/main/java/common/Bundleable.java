/*
 * Renames BundleValue for media types and narrows its Creator so fromBundle returns a Bundleable.
 */
package common;

import android.os.Bundle;

import app.media.BundleValue;

/** The media objects' name for a BundleValue. */
public interface Bundleable extends BundleValue {
    interface Creator extends BundleValue.Creator {
        @Override
        Bundleable fromBundle(Bundle bundle);
    }
}
