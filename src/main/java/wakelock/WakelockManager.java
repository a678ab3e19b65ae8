/*
 * Holds the current activity in a public mutable field that starts as the constructor's argument.
 */
package wakelock;

import android.app.Activity;

// The activity is null once the plugin is detached.
public final class WakelockManager {
    public Activity activity;

    public WakelockManager(Activity activity) {
        this.activity = activity;
    }
}
