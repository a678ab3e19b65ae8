/*
 * A single-method factory that returns an Object, which the caller casts.
 */
package app.dispatch;

/**
 * Makes a new object each time it is asked.
 */
public interface InstanceFactory {
    Object newInstance();
}
