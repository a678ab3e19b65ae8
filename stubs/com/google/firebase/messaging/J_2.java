// Stand-in for firebase-messaging's topics subscriber: d queues an operation with its task; f syncs the queue
// (no topic server here: the topics set is the subscription) and completes each task.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tasks.CompletableTask;

public final class J_2 {
    public final Set<String> topics = new LinkedHashSet<>();
    private final List<G_2> operations = new ArrayList<>();
    private final List<CompletableTask> tasks = new ArrayList<>();

    public synchronized CompletableTask d(G_2 operation) {
        CompletableTask task = new CompletableTask();
        operations.add(operation);
        tasks.add(task);
        return task;
    }

    public void f() {
        List<CompletableTask> done;
        synchronized (this) {
            for (G_2 operation : operations) {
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
