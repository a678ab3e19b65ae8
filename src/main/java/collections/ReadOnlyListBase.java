package collections;

import java.util.AbstractList;
import java.util.Collections;
import java.util.ListIterator;

/** Base of the read-only lists: AbstractList refuses every change, and so do their walkers. */
public abstract class ReadOnlyListBase extends AbstractList implements ReadOnlyList {
    public static final Walker EMPTY_WALKER = new Walker(Collections.emptyListIterator());

    @Override
    public Walker listIterator(int index) {
        return new Walker(super.listIterator(index));
    }

    /** A list iterator that only reads. */
    public static final class Walker implements ListIterator {
        private final ListIterator it;

        Walker(ListIterator it) {
            this.it = it;
        }

        public boolean hasNext() { return it.hasNext(); }
        public Object next() { return it.next(); }
        public boolean hasPrevious() { return it.hasPrevious(); }
        public Object previous() { return it.previous(); }
        public int nextIndex() { return it.nextIndex(); }
        public int previousIndex() { return it.previousIndex(); }
        public void remove() { throw new UnsupportedOperationException(); }
        public void set(Object o) { throw new UnsupportedOperationException(); }
        public void add(Object o) { throw new UnsupportedOperationException(); }
    }
}
