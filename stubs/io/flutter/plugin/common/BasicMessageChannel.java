// Stand-in for Flutter's BasicMessageChannel: handler and reply types, and the reply shape of the host API routes.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    public interface Call {
        Object run(List args) throws Exception;
    }

    // Calls the API with the message's arguments and replies [answer], or the error list when it throws.
    public static void respond(Object message, Reply reply, Call call) {
        List out = new ArrayList();
        try {
            out.add(call.run((List) message));
        } catch (Throwable e) {
            out.add(e.getClass().getSimpleName());
            out.add(e.toString());
            out.add("Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        }
        reply.reply(out);
    }
}
