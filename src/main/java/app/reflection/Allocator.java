/*
 * Wraps one Class and passes allocation to a shared dispatcher instance, so the Class is fixed per
 * instance.
 */
package app.reflection;

/**
 * Makes instances of one type without running its constructors.
 */
public final class Allocator {
    public final Class type;

    public Allocator(Class type) {
        this.type = type;
    }

    public final Object allocate() {
        try {
            return app.dispatch.Allocator.INSTANCE.allocate(this.type);
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown unchecked, with the type named in the
            // message and the cause kept.
            throw new RuntimeException("Unable to allocate " + this.type, e);
        }
    }
}
