package channel;

// An error meant for the Flutter side of a channel.
public class ChannelError extends RuntimeException {
}
