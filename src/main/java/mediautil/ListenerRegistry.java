/*
 * ListenerEvent receives the listener as Object, so implementations cast it themselves.
 */
package mediautil;

/** Listeners of the player. */
public final class ListenerRegistry {

    /** One event, delivered to each listener in turn. */
    public interface ListenerEvent {
        void invoke(Object listener);
    }
}
