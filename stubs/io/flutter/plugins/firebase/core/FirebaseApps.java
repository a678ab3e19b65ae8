// Stand-in for firebase_core's app registry: keeps the apps it is given, by name; no resource files, the default app's options stand for them.
package io.flutter.plugins.firebase.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApps implements GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, GeneratedAndroidFirebaseCore.FirebaseAppHostApi {
    public final Map<String, Map<String, Object>> apps = new LinkedHashMap<>();

    public Map<String, Object> initializeApp(String name, Map<String, Object> options) {
        Map<String, Object> app = new HashMap<>();
        app.put("name", name);
        app.put("options", options);
        // A name already held is replaced silently here; FirebaseApp.initializeApp throws for a
        // name that already exists.
        apps.put(name, app);
        return app;
    }

    public List<Map<String, Object>> initializeCore() {
        return new ArrayList<>(apps.values());
    }

    public Map<String, Object> optionsFromResource() {
        return (Map<String, Object>) apps.get("[DEFAULT]").get("options");
    }

    public Void setAutomaticDataCollectionEnabled(String name, Boolean enabled) {
        apps.get(name).put("isAutomaticDataCollectionEnabled", enabled);
        return null;
    }

    public Void delete(String name) {
        apps.remove(name);
        return null;
    }
}
