// Stand-in for firebase-messaging's in-app service connection: only its bind request, whose task completes when
// the request is handled.
package com.google.firebase.messaging;

import tasks.CompletableTask;

public final class AppServiceConnection {
    public static final class BindRequest {
        public final TaskSource taskSource = new TaskSource();
    }

    /** Completes the bind request's task. */
    public static final class TaskSource {
        public final CompletableTask task = new CompletableTask();

        public void setResult(Object result) {
            task.complete(result);
        }
    }
}
