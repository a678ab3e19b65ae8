/*
 * A single-method builder; callers receive an Object and cast it to the bound type.
 */
package app.dispatch;

/**
 * Builds a new instance of one JSON-bound type.
 */
public interface InstanceConstructor {
    Object construct();
}
