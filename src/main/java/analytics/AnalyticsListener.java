package analytics;

/** A listener to analytics events. */
public interface AnalyticsListener {

    /** When an event happened, in elapsed realtime. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
