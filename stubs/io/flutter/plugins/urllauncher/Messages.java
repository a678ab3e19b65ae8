// Stand-in for url_launcher_android's host API: each route calls the API with the message's arguments.
package io.flutter.plugins.urllauncher;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

public final class Messages {
    public interface UrlLauncherApi {
        Boolean canLaunchUrl(String url);
        Boolean launchUrl(String url);
        Boolean supportsCustomTabs();
        Void closeWebView();

        static void a(UrlLauncherApi api, Object m, Reply r) { respond(m, r, x -> api.canLaunchUrl((String) x.get(0))); }
        static void c(UrlLauncherApi api, Object m, Reply r) { respond(m, r, x -> api.launchUrl((String) x.get(0))); }
        static void d(UrlLauncherApi api, Object m, Reply r) { respond(m, r, x -> api.supportsCustomTabs()); }
        static void e(UrlLauncherApi api, Object m, Reply r) { respond(m, r, x -> api.closeWebView()); }
    }
}
