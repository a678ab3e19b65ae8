/*
 * An untyped function from one Object to another; callers cast the result.
 */
package app.mapping;

public interface Mapper {
    Object apply(Object obj);
}
