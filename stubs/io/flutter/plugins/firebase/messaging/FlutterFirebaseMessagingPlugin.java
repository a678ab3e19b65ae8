// Stand-in for firebase_messaging's Flutter plugin: n completes the task of a TaskCompletion with no value.
package io.flutter.plugins.firebase.messaging;

import app.tasks.TaskCompletion;

public final class FlutterFirebaseMessagingPlugin {
    public static void n(TaskCompletion completion) {
        completion.task.complete(null);
    }
}
