// Stand-in for the Flutter engine: a messenger with one handler per channel name (none: it replies null).
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;

public class FlutterEngine {
    public final HashMap<String, BasicMessageChannel.MessageHandler> handlers = new HashMap<>();

    public void send(String channel, Object message, BasicMessageChannel.Reply reply) {
        BasicMessageChannel.MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
