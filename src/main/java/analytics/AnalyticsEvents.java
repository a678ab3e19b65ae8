/*
 * Three callbacks that do nothing by default, for load errors, player errors and video size
 * changes, plus EventStamp, a plain holder of one elapsed-realtime value in milliseconds.
 */
package analytics;

/** The analytics callbacks that the dispatchers call: a listener overrides the ones it needs. */
public interface AnalyticsEvents {
    default void onLoadError(source.LoadData loadData) {}

    default void onPlayerError(player.PlaybackError error) {}

    default void onVideoDimensionsChanged(video.VideoDimensions dimensions) {}

    /** When an event happened, in elapsed realtime. */
    final class EventStamp {
        public final long realtimeMs;

        public EventStamp(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
