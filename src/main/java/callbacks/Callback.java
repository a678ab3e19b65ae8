/*
 * Single-method callback that takes one untyped value and returns nothing.
 */
package callbacks;

/** A callback that receives one value. */
public interface Callback {
    void invoke(Object value);
}
