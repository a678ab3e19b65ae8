/*
 * Unchecked error whose message goes to RuntimeException while code and details stay as fields for
 * building the reply.
 */
package channel;

// An error meant for the Flutter side of a channel: its code, message and details are what the reply carries.
public class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
