// Stand-in for media3's DefaultAnalyticsCollector (part of a player, not rebuilt): the static listener
// calls that the dispatchers make, each forwarding the event time to one AnalyticsListener callback,
// and release(collector), the release that the collector posts, which only marks it released.
package androidx.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
    public boolean released;

    public static void notifyPlayerReleased(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }

    public static void notifyDrmSessionReleased(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onDrmSessionReleased(eventTime);
    }

    /**
     * media3's release also sends onPlayerReleased to every listener; this one never calls a
     * listener.
     */
    public static void release(DefaultAnalyticsCollector collector) {
        collector.released = true;
    }
}
