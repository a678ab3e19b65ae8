// Stand-in for firebase-messaging's FirebaseMessaging: the app's messaging instance; handleProxiedMessage() acts on a proxied
// message by counting it.
package com.google.firebase.messaging;

import appcore.AppHandle;

public final class FirebaseMessaging {
    public final AppHandle app;
    public final Object qualified;
    public int proxiedHandled;

    public FirebaseMessaging(AppHandle app, Object qualified) {
        this.app = app;
        this.qualified = qualified;
    }

    public synchronized void handleProxiedMessage() {
        proxiedHandled++;
    }
}
