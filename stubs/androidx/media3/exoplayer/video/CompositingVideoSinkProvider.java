// Stand-in for media3's CompositingVideoSinkProvider (a video sink): a(provider) is its posted frame callback, counted.
package androidx.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {
    public int renderedFrames;

    public static void a(CompositingVideoSinkProvider provider) {
        provider.renderedFrames++;
    }
}
