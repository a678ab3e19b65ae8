// Stand-in for media3's AnalyticsListener: the callbacks that DefaultAnalyticsCollector's calls reach, and EventTime.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    default void onPlayerReleased(EventTime eventTime) {}

    default void onDrmSessionReleased(EventTime eventTime) {}

    // When an event happened; the app only passes it along.
    final class EventTime {
    }
}
