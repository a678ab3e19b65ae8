package heartbeat;

/** A consumer of an app's heartbeats; the tracker is given the set of them. */
public interface HeartbeatSink {
}
