// Stand-in for video_player_android's host API: each route calls the API with the message's arguments.
package io.flutter.plugins.videoplayer;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

/**
 * Handlers read arguments by position in interface order: the id sits at index 0 and any second
 * value, such as setLooping's flag, at index 1.
 */
public final class Messages {
    public interface AndroidVideoPlayerApi {
        Long create(String uri);
        Void dispose(Long id);
        Void setLooping(Long id, Boolean looping);
        Void setVolume(Long id, Double volume);
        Void seekTo(Long id, Long position);
        Long position(Long id);
        Void initialize();

        static void handleCreate(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.create((String) args.get(0))); }
        static void handleDispose(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.dispose((Long) args.get(0))); }
        static void handleSetLooping(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.setLooping((Long) args.get(0), (Boolean) args.get(1))); }
        static void handleSetVolume(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.setVolume((Long) args.get(0), (Double) args.get(1))); }
        static void handleSeekTo(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.seekTo((Long) args.get(0), (Long) args.get(1))); }
        static void handlePosition(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.position((Long) args.get(0))); }
        static void handleInitialize(AndroidVideoPlayerApi api, Object message, Reply reply) { respond(message, reply, args -> api.initialize()); }
    }
}
