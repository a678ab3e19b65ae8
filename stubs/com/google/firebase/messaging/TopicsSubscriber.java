// Stand-in for firebase-messaging's topics subscriber: scheduleTopicOperation queues an operation with its task; syncTopics syncs the queue
// (no topic server here: the topics set is the subscription) and completes each task.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tasks.CompletableTask;

public final class TopicsSubscriber {
    public final Set<String> topics = new LinkedHashSet<>();
    private final List<TopicOperation> operations = new ArrayList<>();
    private final List<CompletableTask> tasks = new ArrayList<>();

    public synchronized CompletableTask scheduleTopicOperation(TopicOperation operation) {
        CompletableTask task = new CompletableTask();
        operations.add(operation);
        tasks.add(task);
        return task;
    }

    public void syncTopics() {
        List<CompletableTask> done;
        synchronized (this) {
            for (TopicOperation operation : operations) {
                if ("S".equals(operation.operation)) {
                    topics.add(operation.topic);
                } else {
                    topics.remove(operation.topic);
                }
            }
            done = new ArrayList<>(tasks);
            operations.clear();
            tasks.clear();
        }
        for (CompletableTask task : done) {
            task.complete(null);
        }
    }
}
