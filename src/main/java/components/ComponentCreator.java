/*
 * Builds one component from the dependencies it reads through a ComponentLookup.
 */
package components;

public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
