// Stand-in for firebase-messaging's analytics logger: logMessageReceived records a received message's payload (no analytics service here).
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessagingAnalytics {
    public static final List<Object> received = Collections.synchronizedList(new ArrayList<>());

    public static void logMessageReceived(Object payload) {
        received.add(payload);
    }
}
