// Stand-in for media3's CompositingVideoSinkProvider (a video sink): renderFrame(provider) is its posted frame callback, counted.
package androidx.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {
    public int renderedFrames;

    public static void renderFrame(CompositingVideoSinkProvider provider) {
        provider.renderedFrames++;
    }
}
