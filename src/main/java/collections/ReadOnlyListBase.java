package collections;

import java.util.AbstractList;

/** Base of the read-only lists: AbstractList refuses every change, and so do its iterators. */
public abstract class ReadOnlyListBase extends AbstractList implements ReadOnlyList {
}
