/*
 * eventSource is chosen once at construction and is never null, so listeners always get a player
 * to attribute events to.
 */
package app.media;

/** The core of a player; listeners are told their events come from eventSource. */
public final class PlayerCore implements MediaPlayerContract {
    public final MediaPlayerContract eventSource;

    /** A null wrapping player makes this core the event source. */
    public PlayerCore(MediaPlayerContract wrappingPlayer) {
        this.eventSource = wrappingPlayer != null ? wrappingPlayer : this;
    }
}
