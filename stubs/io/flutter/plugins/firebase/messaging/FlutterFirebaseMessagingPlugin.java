// Stand-in for firebase_messaging's Flutter plugin: completeTask completes the task of a TaskCompletion with no value.
package io.flutter.plugins.firebase.messaging;

import app.tasks.TaskCompletion;

public final class FlutterFirebaseMessagingPlugin {
    public static void completeTask(TaskCompletion completion) {
        completion.task.complete(null);
    }
}
