/*
 * Both flags start false; apply copies pending to current, so an apply with no update makes
 * current false.
 */
package app.control;

// Holds a state in two steps: update records the wanted value, apply makes it the current one.
public class StateController {
    public boolean pending;
    public boolean current;

    public void update(boolean value) {
        pending = value;
    }

    public void apply() {
        current = pending;
    }
}
