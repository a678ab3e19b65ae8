/*
 * Inverts Priority.ordinal(), the int WorkScheduler stores: 0 gives the first constant, and an
 * out-of-range value throws.
 */
package scheduling;

import transport.Priority;

public final class PriorityMapping {
    /**
     * The priority stored as the given int; a value that no priority has is rejected.
     */
    public static Priority valueOf(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
