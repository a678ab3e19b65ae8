package app.dispatch;

import java.util.LinkedHashMap;

/**
 * The container that a JSON object is read into: its members by name, in the order they came.
 */
public final class DefaultContainer extends LinkedHashMap<String, Object> {
}
