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

    public interface FirebaseCoreHostApi {
        Map<String, Object> initializeApp(String name, Map<String, Object> options);
        List<Map<String, Object>> initializeCore();
        Map<String, Object> optionsFromResource();

        static void b(FirebaseCoreHostApi api, Object m, Reply r) { respond(m, r, x -> api.initializeApp((String) x.get(0), (Map) x.get(1))); }
        static void c(FirebaseCoreHostApi api, Object m, Reply r) { respond(m, r, x -> api.initializeCore()); }
        static void f(FirebaseCoreHostApi api, Object m, Reply r) { respond(m, r, x -> api.optionsFromResource()); }
    }

    public interface FirebaseAppHostApi {
        Void setAutomaticDataCollectionEnabled(String name, Boolean enabled);
        Void delete(String name);

        static void a(FirebaseAppHostApi api, Object m, Reply r) { respond(m, r, x -> api.setAutomaticDataCollectionEnabled((String) x.get(0), (Boolean) x.get(1))); }
        static void d(FirebaseAppHostApi api, Object m, Reply r) { respond(m, r, x -> api.delete((String) x.get(0))); }
    }
}
