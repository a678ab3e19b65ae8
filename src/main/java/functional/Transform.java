/*
 * Single-method mapping from one untyped value to another.
 */
package functional;

public interface Transform {
    Object apply(Object obj);
}
