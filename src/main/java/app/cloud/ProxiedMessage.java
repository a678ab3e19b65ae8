/*
 * An immutable wrapper for one payload of any type; a null payload is kept as it is.
 */
package app.cloud;

/** A message delivered through the notification proxy; its payload is handed on when it arrives. */
public final class ProxiedMessage {
    public final Object payload;

    public ProxiedMessage(Object payload) {
        this.payload = payload;
    }
}
