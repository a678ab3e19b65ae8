/*
 * Reads the API level once, when the class is first loaded.
 */
package app.common;

import android.os.Build;

public final class SystemInfo {
    /** The platform's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
