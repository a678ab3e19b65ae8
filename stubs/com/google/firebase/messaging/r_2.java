// Stand-in for firebase-messaging's analytics logger: b records a received message's payload (no analytics service here).
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static final List<Object> received = Collections.synchronizedList(new ArrayList<>());

    public static void b(Object payload) {
        received.add(payload);
    }
}
