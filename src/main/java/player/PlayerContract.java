/*
 * Declares the Listener callbacks that the player fires; each has an empty default body, so a
 * listener overrides only the events it needs and silently ignores the rest.
 */
package player;

import java.util.List;

/** The player's listener contract: a listener overrides the callbacks it needs. */
public interface PlayerContract {

    interface Listener {
        /**
         * Two loading callbacks exist side by side; a listener that overrides only one of them
         * hears only events sent through that one.
         */
        default void onLoadingChanged(boolean isLoading) {}

        default void onIsLoadingChanged(boolean isLoading) {}

        default void onMetadata(metadata.MetadataEntries metadata) {}

        default void onPlaybackStateChanged(int playbackState) {}

        default void onDeviceChanged(DeviceDetails device) {}

        default void onMediaInfoChanged(MediaInfo mediaInfo) {}

        default void onCommandsChanged(common.Player.Commands commands) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onVideoDimensionsChanged(video.VideoDimensions dimensions) {}

        default void onTracksChanged(List tracks) {}

        default void onCaptions(captions.CaptionGroup captions) {}

        default void onAttributesChanged(media.MediaAttributes attributes) {}

        default void onParametersChanged(PlaybackSnapshot.Parameters parameters) {}
    }
}
