/*
 * Unchecked, so setup failures propagate without throws clauses; it carries only a message.
 */
package json;

/**
 * Thrown when a JSON-bound type cannot be set up or instantiated.
 */
public final class JsonSetupException extends RuntimeException {
    public JsonSetupException(String message) {
        super(message);
    }
}
