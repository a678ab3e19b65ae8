/*
 * Wraps a nullable Boolean, so an answer can also carry no value.
 */
package channel;

// The wakelock channel's answer: whether the screen is kept on.
public final class ToggleMessage {
    public final Boolean enabled;

    public ToggleMessage(Boolean enabled) {
        this.enabled = enabled;
    }
}
