// Stand-in for firebase-messaging's component registrar: createFirebaseMessaging builds the messaging instance from the lookup.
package com.google.firebase.messaging;

import appcore.AppHandle;
import components.ComponentLookup;
import components.QualifiedType;

public final class FirebaseMessagingRegistrar {
    public static FirebaseMessaging createFirebaseMessaging(QualifiedType qualified, ComponentLookup lookup) {
        return new FirebaseMessaging(lookup.get(AppHandle.class), lookup.getQualified(qualified));
    }
}
