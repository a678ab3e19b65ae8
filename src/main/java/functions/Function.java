/*
 * Single-method mapping from one untyped value to another.
 */
package functions;

public interface Function {
    Object apply(Object obj);
}
