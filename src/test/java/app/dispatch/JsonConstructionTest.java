/*
 * Checks that each construction dispatcher builds the right empty instance from a given
 * constructor, generic type or class, and that failures come back reworded. Holder's fields supply
 * the generic types, and its throwing constructor forces the paths that allocate an object without
 * calling one.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.adapter.ListenerAdapter;

@RunWith(RobolectricTestRunner.class)
public class JsonConstructionTest {
    /**
     * Its constructor always throws, so any Holder the tests get was made without running it; the
     * element type of variable is the type variable T.
     */
    static class Holder<T extends Enum<T>> {
        EnumMap<TimeUnit, String> map;
        EnumSet<TimeUnit> set;
        EnumSet<T> variable;
        int count = 7;

        Holder() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * Returns the field's generic type, such as EnumMap<TimeUnit, String> for map, which keeps the
     * type arguments the dispatchers read.
     */
    private static Type type(String field) throws Exception {
        return Holder.class.getDeclaredField(field).getGenericType();
    }

    @Test
    public void everyConstructorBuildsItsInstance() throws Exception {
        // Calls the given public constructor, here giving an empty StringBuilder.
        assertEquals("", new ConstructorDispatcher(0, StringBuilder.class.getConstructor()).construct().toString());
        assertTrue(new EnumMapDispatcher(0, type("map")).construct() instanceof EnumMap);
        assertEquals(EnumSet.noneOf(TimeUnit.class), new EventDispatcher(0, type("set")).construct());
        // Allocated without its constructor: the field keeps its zero.
        assertEquals(0, ((Holder) new RequestDispatcher(0, Holder.class).construct()).count);
        assertTrue(new ValueDispatcher(0).construct() instanceof DefaultContainer);
        assertTrue(new ValueDispatcher(1).construct() instanceof LinkedHashSet);
        assertTrue(new MessageDispatcher(new BundleCodecAdapter(0), type("map")).construct() instanceof ArrayList);
        assertTrue(new ListenerAdapter(new app.reflection.Allocator(Holder.class), Holder.class).newInstance() instanceof Holder);
        // This dispatcher never builds; construct throws JsonSetupException carrying the text it
        // was given.
        assertEquals("topic", assertThrows(json.JsonSetupException.class, () -> new TopicTaskDispatcher("topic").construct()).getMessage());
    }

    @Test
    public void failuresAreReworded() throws Exception {
        // The constructor's exception becomes the cause, and the message names the constructor
        // Holder().
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new ConstructorDispatcher(0, Holder.class.getDeclaredConstructor()).construct());
        assertEquals("boom", thrown.getCause().getMessage());
        assertTrue(thrown.getMessage(), thrown.getMessage().contains("Holder()"));
        // A raw EnumMap class has no key type, so it is rejected with the class in the message.
        assertEquals("Invalid EnumMap type: " + EnumMap.class, assertThrows(json.JsonSetupException.class, () -> new EnumMapDispatcher(0, EnumMap.class).construct()).getMessage());
        assertEquals("Invalid EnumSet type: " + type("variable"), assertThrows(json.JsonSetupException.class, () -> new EventDispatcher(0, type("variable")).construct()).getMessage());
        // An interface cannot be allocated, and the message starts by naming it.
        thrown = assertThrows(RuntimeException.class, () -> new RequestDispatcher(0, Runnable.class).construct());
        assertTrue(thrown.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable. Registering"));
    }
}
