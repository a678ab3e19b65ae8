/*
 * Holds everything heartbeat tracking needs for one app, all fixed at construction and stored as
 * given.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Tracks the heartbeats of the app whose key it holds, with its sinks, user-agent provider and executor. */
public final class HeartbeatTracker {
    public final Context context;
    public final String appKey;
    public final Set sinks;
    /**
     * A Supplier, so the user-agent value is obtained when it is asked for, not at construction.
     */
    public final Supplier agentPublisher;
    public final Executor executor;

    public HeartbeatTracker(Context context, String appKey, Set sinks, Supplier agentPublisher, Executor executor) {
        this.context = context;
        this.appKey = appKey;
        this.sinks = sinks;
        this.agentPublisher = agentPublisher;
        this.executor = executor;
    }
}
