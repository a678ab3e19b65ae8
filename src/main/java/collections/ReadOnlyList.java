package collections;

import java.util.List;

/** A List that cannot be changed. */
public interface ReadOnlyList extends List {
}
