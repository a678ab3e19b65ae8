/*
 * Shares one TypedDispatcher in mode 0 with every implementing class.
 */
package app.player.adapter;

public interface DispatcherHolder {
    public static final TypedDispatcher DEFAULT = new TypedDispatcher(0);
}
