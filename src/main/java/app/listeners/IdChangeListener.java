/*
 * A callback with no arguments, so the new id is not passed along.
 */
package app.listeners;

// Told when the installation id changes.
public interface IdChangeListener {
    void onIdChanged();
}
