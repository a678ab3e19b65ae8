/*
 * Only nests VersionSource, a single-method lookup that takes a Context and returns a string.
 */
package app.platform;

import android.content.Context;

public interface VersionComponent {
    /** Reads a version string from the app's context. */
    interface VersionSource {
        String getTargetSdkVersion(Context context);
    }
}
