package app.analytics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** A listener to playback analytics events; its EventTime is the analytics listener's. */
public interface PlaybackListener extends AnalyticsListener {
}
