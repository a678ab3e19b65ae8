// Stand-in for Flutter's KeyEventChannel: hands the "handled" flag of the framework's JSON reply to the response handler.
package io.flutter.embedding.engine.systemchannels;

import org.json.JSONObject;

public final class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean handled);
    }

    public static void handleReply(EventResponseHandler handler, Object reply) {
        handler.onFrameworkResponse(reply != null && ((JSONObject) reply).optBoolean("handled"));
    }
}
