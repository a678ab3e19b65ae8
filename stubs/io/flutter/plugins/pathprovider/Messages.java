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

        static void a(PathProviderApi api, Object m, Reply r) { respond(m, r, x -> api.getTemporaryPath()); }
        static void b(PathProviderApi api, Object m, Reply r) { respond(m, r, x -> api.getApplicationSupportPath()); }
        static void d(PathProviderApi api, Object m, Reply r) { respond(m, r, x -> api.getApplicationDocumentsPath()); }
        static void e(PathProviderApi api, Object m, Reply r) { respond(m, r, x -> api.getExternalStoragePath()); }
        static void g(PathProviderApi api, Object m, Reply r) { respond(m, r, x -> api.getExternalStoragePaths((String) x.get(0))); }
    }
}
