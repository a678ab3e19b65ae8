// Stand-in for media3's ProgressiveDownloader: keeps the download progress reported to it.
package androidx.media3.exoplayer.offline;

public final class ProgressiveDownloader {
    public long contentLength = -1;
    public long bytesDownloaded;
    public float percentDownloaded = -1;

    /** Progress of the cache writer: the bytes so far and their percentage of a known length. */
    public static void onProgress(ProgressiveDownloader downloader, long contentLength, long bytesCached, long newBytesCached) {
        downloader.contentLength = contentLength;
        downloader.bytesDownloaded = bytesCached;
        downloader.percentDownloaded = contentLength <= 0 ? -1 : bytesCached * 100f / contentLength;
    }
}
