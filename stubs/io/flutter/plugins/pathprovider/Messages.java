// Stand-in for path_provider_android's host API: each route calls the API with the message's arguments.
package io.flutter.plugins.pathprovider;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.List;

public final class Messages {
    public interface PathProviderApi {
        String getTemporaryPath();
        String getApplicationSupportPath();
        String getApplicationDocumentsPath();
        String getExternalStoragePath();
        List<String> getExternalStoragePaths(String type);

        static void handleGetTemporaryPath(PathProviderApi api, Object message, Reply reply) { respond(message, reply, args -> api.getTemporaryPath()); }
        static void handleGetApplicationSupportPath(PathProviderApi api, Object message, Reply reply) { respond(message, reply, args -> api.getApplicationSupportPath()); }
        static void handleGetApplicationDocumentsPath(PathProviderApi api, Object message, Reply reply) { respond(message, reply, args -> api.getApplicationDocumentsPath()); }
        static void handleGetExternalStoragePath(PathProviderApi api, Object message, Reply reply) { respond(message, reply, args -> api.getExternalStoragePath()); }
        static void handleGetExternalStoragePaths(PathProviderApi api, Object message, Reply reply) { respond(message, reply, args -> api.getExternalStoragePaths((String) args.get(0))); }
    }
}
