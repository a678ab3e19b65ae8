// Stand-in for firebase-messaging's registration RPC; its result mapper only null-checks it.
package com.google.firebase.messaging;

public final class RegistrationRpc {
}
