/*
 * Exposes an array through the read-only list base, reading items and size straight from it
 * without copying.
 */
package collections;

/** A read-only list over an array that nobody else changes. */
public final class ArrayReadOnlyList extends ReadOnlyListBase {
    /**
     * A single empty instance serves every caller, since a zero-length array holds nothing to
     * change.
     */
    public static final ArrayReadOnlyList EMPTY = new ArrayReadOnlyList(new Object[0]);

    private final Object[] items;

    public ArrayReadOnlyList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
