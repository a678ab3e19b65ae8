// Stand-in for firebase-messaging's topic operation: an operation code ("S" subscribe, "U" unsubscribe) and its topic.
package com.google.firebase.messaging;

public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
