package app.playback;

import android.net.Uri;

// The Uri of the media being played; null when none is.
public final class PlaybackUris {
    public static volatile Uri uri;

    private PlaybackUris() {}
}
