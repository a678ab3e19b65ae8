/*
 * Selector 9 casts the payload to TaskController and runs execute; any other selector throws
 * IllegalArgumentException naming it, and a payload of another type fails the cast.
 */
package app.dispatch;

import app.scheduling.TaskController;

// Runs one of several actions on the payload, chosen by the selector.
public final class DispatchTask implements Runnable {
    public final int selector;
    public final Object payload;

    public DispatchTask(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 9:
                ((TaskController) payload).execute();
                return;
            default:
                // An unknown selector fails only when run, not when the task is built.
                throw new IllegalArgumentException("Unknown selector: " + selector);
        }
    }
}
