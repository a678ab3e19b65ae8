/*
 * The error whose code, message and null details the wakelock channel replies with when there is
 * no activity.
 */
package wakelock;

public final class NoActivityException extends channel.ChannelError {
    public NoActivityException() {
        super("NoActivityException", "wakelock requires a foreground activity", null);
    }
}
