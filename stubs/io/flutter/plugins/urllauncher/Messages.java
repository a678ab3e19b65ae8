// Stand-in for url_launcher_android's host API: each route calls the API with the message's arguments.
package io.flutter.plugins.urllauncher;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

/**
 * Handlers read the url at index 0 and pass the API's result to respond; the argument-free routes
 * ignore the list.
 */
public final class Messages {
    public interface UrlLauncherApi {
        Boolean canLaunchUrl(String url);
        Boolean launchUrl(String url);
        Boolean supportsCustomTabs();
        Void closeWebView();

        static void handleCanLaunchUrl(UrlLauncherApi api, Object message, Reply reply) { respond(message, reply, args -> api.canLaunchUrl((String) args.get(0))); }
        static void handleLaunchUrl(UrlLauncherApi api, Object message, Reply reply) { respond(message, reply, args -> api.launchUrl((String) args.get(0))); }
        static void handleSupportsCustomTabs(UrlLauncherApi api, Object message, Reply reply) { respond(message, reply, args -> api.supportsCustomTabs()); }
        static void handleCloseWebView(UrlLauncherApi api, Object message, Reply reply) { respond(message, reply, args -> api.closeWebView()); }
    }
}
