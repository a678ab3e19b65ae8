// Stand-in for media3's CacheWriter: only its progress listener type.
package androidx.media3.datasource.cache;

public final class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
