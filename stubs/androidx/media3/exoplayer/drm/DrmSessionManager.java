// Stand-in for media3's DrmSessionManager: only the session reference.
package androidx.media3.exoplayer.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();

        /** Release of the empty reference: it holds no session, so there is nothing to give back. */
        static void releaseEmpty() {
        }
    }
}
