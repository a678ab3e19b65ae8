/*
 * Read-only view of registered components: by plain class, by qualified type, as a deferred
 * supplier, or as a set.
 */
package components;

import java.util.Set;
import java.util.function.Supplier;

/** Where a component's creator finds the components it depends on. */
public interface ComponentLookup {
    <T> T get(Class<T> type);

    Set getSet(QualifiedType type);

    <T> Supplier<T> getProvider(Class<T> type);

    Object getQualified(QualifiedType type);
}
