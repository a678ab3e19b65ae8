package app.dispatch;

import com.google.firebase.messaging.E_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.G_2;
import com.google.firebase.messaging.J_2;

/**
 * The topic serves as both the continuation's argument and construct()'s exception message.
 */
public final class TopicTaskDispatcher implements InstanceConstructor, tasks.TaskContinuation {
    public final String topic;

    public TopicTaskDispatcher(String topic) {
        this.topic = topic;
    }

    @Override // tasks.TaskContinuation
    public final tasks.CompletableTask then(Object obj) {
        J_2 operations = (J_2) obj;
        E_2 shared = FirebaseMessaging.m;
        operations.getClass();
        // Returns the task from d, and f() runs after d and before returning.
        tasks.CompletableTask task = operations.d(new G_2("S", this.topic));
        operations.f();
        return task;
    }

    @Override // dispatch.InstanceConstructor
    public final Object construct() {
        // Always throws, with the topic as the message.
        throw new json.JsonSetupException(this.topic);
    }
}
