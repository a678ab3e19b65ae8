// Stand-in for firebase-messaging's token store, which FirebaseMessaging keeps in its static m; none of it is called.
package com.google.firebase.messaging;

public final class E_2 {
}
