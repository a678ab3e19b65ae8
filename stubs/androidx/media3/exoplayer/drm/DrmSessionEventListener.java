// Stand-in for media3's DrmSessionEventListener: key events, dispatched to the added listeners.
package androidx.media3.exoplayer.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmSessionEventListener {
    default void onDrmKeysLoaded() {
    }

    default void onDrmKeysRemoved() {
    }

    default void onDrmKeysRestored() {
    }

    /**
     * This stub calls listeners at once on the caller's thread, while media3's dispatcher posts
     * each call to the listener's own handler.
     */
    final class EventDispatcher {
        private final CopyOnWriteArrayList<DrmSessionEventListener> listeners = new CopyOnWriteArrayList<>();

        public void addEventListener(DrmSessionEventListener listener) {
            listeners.add(listener);
        }

        public void drmKeysLoaded() {
            listeners.forEach(DrmSessionEventListener::onDrmKeysLoaded);
        }

        public void drmKeysRemoved() {
            listeners.forEach(DrmSessionEventListener::onDrmKeysRemoved);
        }

        public void drmKeysRestored() {
            listeners.forEach(DrmSessionEventListener::onDrmKeysRestored);
        }
    }
}
