/*
 * Continues a task that yields a topics subscriber. It schedules a topic operation for the stored
 * topic, starts a sync, and returns the scheduled operation's task.
 */
package app.dispatch;

import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsSubscriber;

public final class TopicTaskDispatcher implements InstanceConstructor, tasks.TaskContinuation {
    public final String topic;

    public TopicTaskDispatcher(String topic) {
        this.topic = topic;
    }

    @Override // tasks.TaskContinuation
    public final tasks.CompletableTask then(Object obj) {
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        // Returns the scheduled operation's task, and syncTopics() runs after scheduling and before
        // returning.
        tasks.CompletableTask task = subscriber.scheduleTopicOperation(new TopicOperation("S", this.topic));
        subscriber.syncTopics();
        return task;
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        // Always throws, with the topic as the message.
        throw new json.JsonSetupException(this.topic);
    }
}
