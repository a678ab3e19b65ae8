// Stand-in for media3's DefaultAudioSink (an audio sink): releaseAudioTrack(sink) is its posted audio track release.
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink {
    public boolean trackReleased;

    public static void releaseAudioTrack(DefaultAudioSink sink) {
        sink.trackReleased = true;
    }
}
