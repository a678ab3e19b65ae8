// Stand-in for video_player_android's plugin (a device): keeps each player's looping, volume and position by id.
package io.flutter.plugins.videoplayer;

import java.util.HashMap;

public class VideoPlayerPlugin implements Messages.AndroidVideoPlayerApi {
    public static final class Player {
        public boolean looping;
        public double volume = 1.0;
        public long position;
    }

    public final HashMap<Long, Player> players = new HashMap<>();
    private long nextId;

    /**
     * The uri is ignored, so no media is opened, unlike video_player_android, which builds a
     * player for it.
     */
    public Long create(String uri) {
        players.put(nextId, new Player());
        return nextId++;
    }

    public Void dispose(Long id) {
        players.remove(id);
        return null;
    }

    public Void setLooping(Long id, Boolean looping) {
        players.get(id).looping = looping;
        return null;
    }

    public Void setVolume(Long id, Double volume) {
        players.get(id).volume = volume;
        return null;
    }

    public Void seekTo(Long id, Long position) {
        players.get(id).position = position;
        return null;
    }

    public Long position(Long id) {
        return players.get(id).position;
    }

    public Void initialize() {
        players.clear();
        return null;
    }
}
