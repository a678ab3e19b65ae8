/*
 * Two single-method callbacks that each receive the listener as an Object, so the caller casts it;
 * the second also receives a FlagSet.
 */
package app.common;

/** Listeners of a player. */
public final class Listeners {

    /** One event, delivered to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }

    /** Called on each listener once a round of events is done, with the flags of those events. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, androidx.media3.common.FlagSet flags);
    }
}
