/*
 * Builds a message by putting the number after the prefix text.
 */
package strings;

public final class TextUtil {
    /** join(7, "Unknown RatingType: ") gives "Unknown RatingType: 7". */
    public static String join(int number, String prefix) {
        return prefix + number;
    }
}
