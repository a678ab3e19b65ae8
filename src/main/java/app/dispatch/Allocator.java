/*
 * Finds sun.misc.Unsafe, its theUnsafe field and its allocateInstance method by reflection on
 * every call, caching nothing, and invokes allocateInstance on the class. Every field of the
 * result holds its type's default value.
 */
package app.dispatch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes instances without running any constructor, through the JVM's allocator.
 */
public final class Allocator {
    public static final Allocator INSTANCE = new Allocator();

    public final Object allocate(Class cls) throws Exception {
        // On a runtime without this class or field, this throws ClassNotFoundException or
        // NoSuchFieldException.
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
        try {
            // field.get(null) reads the static singleton instance of Unsafe.
            return allocateInstance.invoke(field.get(null), cls);
        } catch (InvocationTargetException e) {
            // Interfaces and abstract classes have no instances: the allocator's own error is passed on.
            throw (Exception) e.getCause();
        }
    }
}
