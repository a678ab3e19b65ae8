/*
 * Declares three send priorities; since storage uses the ordinal, reordering them changes what
 * stored numbers mean, and 2 reads as HIGHEST.
 */
package transport;

/**
 * How urgently a context's events are sent. The stored value is the ordinal.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
