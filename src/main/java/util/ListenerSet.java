/*
 * Declares only the Event callback type, which receives each listener as a plain Object.
 */
package util;

/** A set of listeners. */
public final class ListenerSet {

    /** One event, delivered to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }
}
