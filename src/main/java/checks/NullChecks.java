/*
 * Two null guards: checkParameter names the parameter in its NullPointerException message,
 * checkNotNull throws one with no message.
 */
package checks;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
