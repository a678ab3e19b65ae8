// Stand-in for media3's ListenerSet: the two event shapes that it delivers to each listener.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

/**
 * Stores and delivers no listeners and is not generic, unlike media3's ListenerSet.
 */
public final class ListenerSet {

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
