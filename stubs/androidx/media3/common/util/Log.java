// Stand-in for media3's Log: forwards to the platform log.
package androidx.media3.common.util;

public final class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
