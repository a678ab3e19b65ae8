/*
 * deleted is volatile so that a delete on one thread is seen by ensureActive on another. Deletion
 * cannot be undone, and after it every ensureActive call throws.
 */
package app.core;

import android.content.Context;

// The app an installation belongs to: its context, usable until the app is deleted.
public final class CoreApp {
    public final Context context;
    private volatile boolean deleted;

    public CoreApp(Context context) {
        this.context = context;
    }

    public void delete() {
        deleted = true;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }
}
