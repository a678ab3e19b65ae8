package app.analytics;

/** A listener to playback analytics events. */
public interface PlaybackListener {

    /** When an event happened, in elapsed realtime. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
