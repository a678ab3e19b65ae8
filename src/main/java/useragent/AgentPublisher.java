package useragent;

/** Publishes the user agent; components get it through a provider. */
public interface AgentPublisher {
}
