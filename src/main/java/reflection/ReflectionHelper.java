/*
 * Formats a constructor as readable text for use in messages.
 */
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    /**
     * The constructor as a reader would write it: its class and its parameter types, for example
     * "java.lang.StringBuilder(String)".
     */
    public static String describeConstructor(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameterTypes = constructor.getParameterTypes();
        for (int index = 0; index < parameterTypes.length; index++) {
            // The separator goes before every name but the first, so a no-argument constructor
            // gives "java.lang.StringBuilder()"; simple names drop the package, and an array type
            // stays "int[]".
            text.append(index == 0 ? "" : ", ").append(parameterTypes[index].getSimpleName());
        }
        return text.append(')').toString();
    }
}
