/*
 * Registers components in two maps, single instances and sets of members, and serves them back
 * through ComponentLookup. put and add return the container so registrations chain. Lookups by
 * plain Class use an unqualified key, so an instance put under a qualifier is reached only through
 * getQualified.
 */
package components;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/** The lookup: instances by qualified type, and the members of each set type. */
public final class ComponentContainer implements ComponentLookup {
    private final Map<QualifiedType, Object> instances = new HashMap<>();
    private final Map<QualifiedType, Set> sets = new HashMap<>();

    public ComponentContainer put(QualifiedType type, Object instance) {
        // A second put for the same key replaces the earlier instance.
        instances.put(type, instance);
        return this;
    }

    public ComponentContainer add(QualifiedType type, Object member) {
        // Members keep insertion order, and adding a member already present changes nothing.
        sets.computeIfAbsent(type, key -> new LinkedHashSet()).add(member);
        return this;
    }

    @Override
    public <T> T get(Class<T> type) {
        return (T) instances.get(QualifiedType.of(type));
    }

    @Override
    public Set getSet(QualifiedType type) {
        // An unknown set type yields an immutable empty set rather than null.
        return sets.getOrDefault(type, Collections.emptySet());
    }

    // Resolved when asked, so a component put later is still found.
    @Override
    public <T> Supplier<T> getProvider(Class<T> type) {
        return () -> get(type);
    }

    @Override
    public Object getQualified(QualifiedType type) {
        return instances.get(type);
    }
}
