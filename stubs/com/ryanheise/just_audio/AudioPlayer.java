// Stand-in for just_audio's AudioPlayer: only its ObserverRenderer, whose render(renderer) is a posted render, counted.
package com.ryanheise.just_audio;

public final class AudioPlayer {
    public static final class ObserverRenderer {
        public int renders;

        public static void render(ObserverRenderer renderer) {
            renderer.renders++;
        }
    }
}
