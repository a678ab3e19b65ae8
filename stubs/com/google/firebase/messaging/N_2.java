// Stand-in for firebase-messaging's in-app service connection: only its bind request, whose task completes when
// the request is handled.
package com.google.firebase.messaging;

import tasks.CompletableTask;

public final class N_2 {
    public static final class a_2 {
        public final Source b = new Source();
    }

    /** Completes the bind request's task. */
    public static final class Source {
        public final CompletableTask task = new CompletableTask();

        public void d(Object result) {
            task.complete(result);
        }
    }
}
