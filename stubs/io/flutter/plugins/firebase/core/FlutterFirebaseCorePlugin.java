// Stand-in for firebase_core's Flutter plugin: reportTaskResult reports a completed task's outcome to a Flutter VoidResult.
package io.flutter.plugins.firebase.core;

import tasks.PendingTask;

public final class FlutterFirebaseCorePlugin {
    public static void reportTaskResult(GeneratedAndroidFirebaseCore.VoidResult result, PendingTask task) {
        if (task.getException() == null) {
            result.success();
        } else {
            result.error(task.getException());
        }
    }
}
