// Stand-in for video_player_android's host API: each route calls the API with the message's arguments.
package io.flutter.plugins.videoplayer;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

public final class Messages {
    public interface AndroidVideoPlayerApi {
        Long create(String uri);
        Void dispose(Long id);
        Void setLooping(Long id, Boolean looping);
        Void setVolume(Long id, Double volume);
        Void seekTo(Long id, Long position);
        Long position(Long id);
        Void initialize();

        static void c(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.create((String) x.get(0))); }
        static void d(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.dispose((Long) x.get(0))); }
        static void f(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.setLooping((Long) x.get(0), (Boolean) x.get(1))); }
        static void h(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.setVolume((Long) x.get(0), (Double) x.get(1))); }
        static void i(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.seekTo((Long) x.get(0), (Long) x.get(1))); }
        static void j(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.position((Long) x.get(0))); }
        static void k(AndroidVideoPlayerApi api, Object m, Reply r) { respond(m, r, x -> api.initialize()); }
    }
}
