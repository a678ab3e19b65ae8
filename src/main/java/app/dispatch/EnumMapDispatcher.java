/*
 * Shares one variant and target among several roles: a reflective EnumMap factory, a cache
 * progress forwarder, player listener events, a timestamp-to-sample converter and two Flutter
 * channel handlers. Each method casts the target to the type its role needs. invoke and onMessage
 * branch on the variant; the other methods ignore it.
 */
package app.dispatch;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import player.MediaInfo;
import player.PlayerContract;
import player.PlayerCore;

import mediautil.Numbers;

public final class EnumMapDispatcher implements InstanceConstructor, CacheWriter.ProgressListener, BasicMessageChannel.MessageHandler, mediautil.ListenerRegistry.ListenerEvent, seeking.BinarySeeker.TimestampConverter {
    public final int variant;
    public final Object target;

    public EnumMapDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        // The target must be a Type such as EnumMap<Color, String>; a raw Class fails the
        // ParameterizedType test and throws.
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new json.JsonSetupException("Invalid EnumMap type: " + type.toString());
        }
        // Only the first type argument, the key, is used, because EnumMap needs the key's class. A
        // key that is itself generic or a wildcard is not a Class, so the method throws.
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new json.JsonSetupException("Invalid EnumMap type: " + type.toString());
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Forwards all three byte counts unchanged to the downloader's progress handler.
        ProgressiveDownloader.onProgress((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override // mediautil.ListenerRegistry.ListenerEvent
    public final void invoke(Object obj) {
        PlayerContract.Listener listener = (PlayerContract.Listener) obj;
        // Variants 4 and 5 report stored media info and the player's current commands. Any other
        // variant reads the media info from the inner listener's outer player when the event
        // fires.
        switch (this.variant) {
            case 4:
                listener.onMediaInfoChanged((MediaInfo) this.target);
                return;
            case 5:
                listener.onCommandsChanged(((PlayerCore) this.target).commands);
                return;
            default:
                listener.onMediaInfoChanged(((PlayerCore.InnerListener) this.target).outer.mediaInfo);
                return;
        }
    }

    @Override // seeking.BinarySeeker.TimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        seeking.StreamProperties properties = (seeking.StreamProperties) this.target;
        // Converts microseconds to a sample index by multiplying before dividing. For example,
        // 44100 Hz and 2,000,000 us give 88,200,000,000 / 1,000,000 = 88200. The clamp maps a
        // negative time to 0 and a time past the end to totalSamples - 1.
        return Numbers.clamp((properties.sampleRate * timeUs) / 1000000, 0L, properties.totalSamples - 1);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variant 2 goes to the external storage path handler; any other variant goes to the video
        // player set-volume handler.
        switch (this.variant) {
            case 2:
                Messages.PathProviderApi.handleGetExternalStoragePath((Messages.PathProviderApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.handleSetVolume((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target, obj, reply);
                return;
        }
    }
}
