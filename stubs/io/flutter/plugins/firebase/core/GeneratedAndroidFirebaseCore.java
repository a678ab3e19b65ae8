// Stand-in for firebase_core's host APIs: each route calls the API with the message's arguments.
package io.flutter.plugins.firebase.core;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.List;
import java.util.Map;

public final class GeneratedAndroidFirebaseCore {
    public interface VoidResult {
        void success();
        void error(Throwable error);
    }

    /**
     * These APIs answer directly; the pigeon-generated firebase_core APIs take a Result callback
     * and reply through it.
     */
    public interface FirebaseCoreHostApi {
        Map<String, Object> initializeApp(String name, Map<String, Object> options);
        List<Map<String, Object>> initializeCore();
        Map<String, Object> optionsFromResource();

        static void handleInitializeApp(FirebaseCoreHostApi api, Object message, Reply reply) { respond(message, reply, args -> api.initializeApp((String) args.get(0), (Map) args.get(1))); }
        static void handleInitializeCore(FirebaseCoreHostApi api, Object message, Reply reply) { respond(message, reply, args -> api.initializeCore()); }
        static void handleOptionsFromResource(FirebaseCoreHostApi api, Object message, Reply reply) { respond(message, reply, args -> api.optionsFromResource()); }
    }

    public interface FirebaseAppHostApi {
        Void setAutomaticDataCollectionEnabled(String name, Boolean enabled);
        Void delete(String name);

        static void handleSetAutomaticDataCollectionEnabled(FirebaseAppHostApi api, Object message, Reply reply) { respond(message, reply, args -> api.setAutomaticDataCollectionEnabled((String) args.get(0), (Boolean) args.get(1))); }
        static void handleDelete(FirebaseAppHostApi api, Object message, Reply reply) { respond(message, reply, args -> api.delete((String) args.get(0))); }
    }
}
