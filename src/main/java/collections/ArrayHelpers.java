/*
 * Views an array as a fixed-size List backed by that same array.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayHelpers {
    public static List toList(Object[] array) {
        return Arrays.asList(array);
    }
}
