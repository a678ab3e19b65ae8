/*
 * The Listener's two callbacks do nothing by default, so an implementer overrides only what it
 * handles; onEvents receives this contract type, not the base Player.
 */
package app.media;

import androidx.media3.common.Player;

/** A media player, as its listeners see it; its Events are the player's. */
public interface MediaPlayerContract extends Player {

    interface Listener {
        default void onEvents(MediaPlayerContract player, Events events) {}

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    }
}
