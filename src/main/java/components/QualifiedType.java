/*
 * Key for component maps: equality and hashing use both qualifier and type, so one type under
 * different qualifiers gives distinct keys.
 */
package components;

import java.util.Objects;

/** A component type, with the qualifier that tells apart several components of that type (null for none). */
public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedType of(Class type) {
        return new QualifiedType(null, type);
    }

    @Override
    public boolean equals(Object obj) {
        // Class objects are compared by identity, which is how Class equality works; a null
        // qualifier matches only another null.
        return obj instanceof QualifiedType && ((QualifiedType) obj).qualifier == qualifier && ((QualifiedType) obj).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
