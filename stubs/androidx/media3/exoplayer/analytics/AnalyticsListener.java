// Stand-in for media3's AnalyticsListener: the callbacks that DefaultAnalyticsCollector's calls reach, and EventTime.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    default void onPlayerReleased(EventTime eventTime) {}

    default void onDrmSessionReleased(EventTime eventTime) {}

    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
