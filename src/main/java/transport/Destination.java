package transport;

/**
 * Where events are sent; the scheduler plans one upload for each.
 */
public interface Destination {
}
