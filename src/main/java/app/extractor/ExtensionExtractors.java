/*
 * Holds only nested interfaces; getConstructor declares the four reflection failures a lookup can
 * raise, and callers must handle each of them.
 */
package app.extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ExtensionExtractors {
    interface Loader {
        /** Finds an optional extension's extractor constructor by reflection. */
        interface ConstructorProvider {
            Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
        }
    }
}
