/*
 * Wraps one of five actions on a single payload so it can be posted as a plain Runnable. The
 * constructor fixes the action number and its target, and run() casts the payload to the type that
 * action needs before calling it. A payload that does not match its selector fails with a
 * ClassCastException when run() is called.
 */
package app.installations;

import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import app.callbacks.ResultCallback;
import app.control.StateController;
import app.jobs.Job;
import app.queue.TaskQueue;

import java.util.ArrayList;

// Runs one of several actions on the payload, chosen by the selector.
public final class DeferredActionRunnable implements Runnable {
  public final int selector;

  public final Object payload;

  public DeferredActionRunnable(int selector, Object payload) {
    this.selector = selector;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Selectors 0 to 3 pick a fixed action, and any other value, negative ones included, falls to
    // the ResultCallback branch.
    switch (selector) {
      case 0:
        ((InstallationsService) payload).sync();
        return;
      case 1:
        CompositingVideoSinkProvider.renderFrame((CompositingVideoSinkProvider) payload);
        return;
      case 2:
        TaskQueue taskQueue = (TaskQueue) payload;
        // Runs queued jobs in order until the queue is empty or blocked.
        while (true) {
          ArrayList pending = taskQueue.pending;
          if (pending.isEmpty() || taskQueue.blocker != null) {
            return;
          } else {
            ((Job) pending.get(0)).action.run();
            // The job is removed only after its action returns, so it stays at index 0 while it
            // runs, and a blocker set during the run stops the loop at the next check.
            pending.remove(0);
          }
        }
      case 3:
        ((StateController) payload).update(false);
        return;
      default:
        ((ResultCallback) payload).onResult(null);
    }
  }
}
