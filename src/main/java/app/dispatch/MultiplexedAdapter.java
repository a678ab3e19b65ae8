/*
 * Combines several callback interfaces behind one object, and each method chooses its behaviour
 * from the kind set at construction. fromBundle rebuilds ad playback states, track selection
 * overrides, media formats and percentage ratings from Bundles keyed by base-36 field indices.
 * apply converts labels and selection overrides, or queries transport contexts and hands the
 * cursor to a BundleCodecAdapter of kind 9, whose cursor branch expects that column order. Other
 * members release held resources, report DRM key loads, create a transport factory, test ID3 frame
 * ids or supply a fresh ArrayDeque.
 */
package app.dispatch;

import source.ResourceHolder;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.media3.common.Label;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.protobuf.CodedOutputStream;

import java.util.ArrayDeque;
import java.util.ArrayList;

import ads.AdPlaybackState;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import checks.Assertions;

import common.Bundleable;
import app.media.MediaFormat2;
import common.PercentageRating;
import common.Player;

import components.ComponentContainer;
import components.ComponentFactory;

import drm.DrmInitData;
import drm.SessionProvider;

import functions.Function;

import metadata.Metadata;

import selection.TrackSelector;

import storage.EventStore;

import util.BundleUtil;
import util.ListenerSet;

import video.ColorInfo;

public final class MultiplexedAdapter implements InstanceFactory, Bundleable.Creator, Function, Consumer, Id3Decoder.FramePredicate, EventStore.Operation, ListenerSet.Event, ComponentFactory, SessionProvider.Reference {
    /**
     * Fixed per instance. The event constructors set 15 to 18 to match invoke's cases, and 18
     * lands in its default branch.
     */
    public final int kind;

    public MultiplexedAdapter(int kind) {
        this.kind = kind;
    }

    public static int sumOfThree(int a, int b, int c) {
        // Only a goes through the varint size; b and c are added as they are, and int overflow wraps
        // silently.
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c;
    }

    public static String concatThree(String left, String middle, String right) {
        return left + middle + right;
    }

    public static void noOp() {
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1 frees a resource holder's resource. Any other kind treats the argument as a DRM
        // event dispatcher and reports that keys were loaded.
        switch (this.kind) {
            case 1:
                ((ResourceHolder.ResourceHolderEntry) obj).resource.release();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                return ((Label) obj).toBundle();
            case 4:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            default:
                // DISTINCT over the join lists each context once, however many events point at it,
                // and contexts with no events are left out. Kind 9 selects BundleCodecAdapter's
                // cursor branch, which reads backend name, priority and extras from columns 1 to
                // 3.
                return EventStore.tryWithCursor(((SQLiteDatabase) obj)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new BundleCodecAdapter(9));
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.createTransportFactory(container);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // The group list is under key "1". A missing list gives no ad groups rather than
                // failing.
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
                AdPlaybackState.AdGroup[] adGroups;
                if (groupBundles == null) {
                    adGroups = new AdPlaybackState.AdGroup[0];
                } else {
                    adGroups = new AdPlaybackState.AdGroup[groupBundles.size()];
                    // Each entry is decoded through AdGroup.CREATOR in list order, so array
                    // indices follow the stored order.
                    for (int index = 0; index < groupBundles.size(); index++) {
                        adGroups[index] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) groupBundles.get(index));
                    }
                }
                // Keys 2 and 3 fall back to 0 and to the constant shown, and key 4 falls back to 0
                // when absent.
                return new AdPlaybackState(adGroups, bundle.getLong(Integer.toString(2, 36), 0L), bundle.getLong(Integer.toString(3, 36), -9223372036854775807L), bundle.getInt(Integer.toString(4, 36)));
            case 12:
                int groupIndex = bundle.getInt(Integer.toString(0, 36), -1);
                int[] tracks = bundle.getIntArray(Integer.toString(1, 36));
                int type = bundle.getInt(Integer.toString(2, 36), -1);
                // A missing index or type reads as -1 and fails this check, whereas a group index
                // of 2 with type 0 passes.
                Assertions.checkArgument(groupIndex >= 0 && type >= 0);
                // getClass makes a missing track array throw NullPointerException before the
                // override is built.
                tracks.getClass();
                return new TrackSelector.SelectionOverride(groupIndex, tracks, type);
            case 13:
                MediaFormat2.Builder builder = new MediaFormat2.Builder();
                // The class loader is set before any parcelable read, such as the metadata and DRM
                // data below, so their classes can be resolved.
                if (bundle != null) {
                    ClassLoader classLoader = BundleUtil.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }
                String id = bundle.getString(Integer.toString(0, 36));
                MediaFormat2 defaults = MediaFormat2.DEFAULT;
                // Each absent string falls back to the same field of MediaFormat2.DEFAULT. Numeric
                // fields do the same through the default argument of getInt, getLong or getFloat.
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(Integer.toString(1, 36));
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(Integer.toString(2, 36));
                builder.language = language == null ? defaults.language : language;
                builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate);
                String codecs = bundle.getString(Integer.toString(7, 36));
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                Metadata formatMetadata = bundle.getParcelable(Integer.toString(8, 36));
                builder.metadata = formatMetadata == null ? defaults.metadata : formatMetadata;
                String containerMimeType = bundle.getString(Integer.toString(9, 36));
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize);
                ArrayList initializationData = new ArrayList();
                int chunkIndex = 0;
                byte[] chunk;
                while (true) {
                    // Chunk keys are "c_" plus a base-36 index, because 12 is "c", giving c_0, c_1
                    // and so on. Reading stops at the first missing index, so keys c_0, c_1 and
                    // c_3 yield only two chunks.
                    chunk = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(chunkIndex, 36));
                    if (chunk == null) {
                        break;
                    }
                    initializationData.add(chunk);
                    chunkIndex++;
                }
                builder.initializationData = initializationData;
                // DRM data and projection bytes have no DEFAULT fallback and stay null when
                // absent.
                builder.drmInitData = bundle.getParcelable(Integer.toString(13, 36));
                builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(Integer.toString(15, 36), defaults.width);
                builder.height = bundle.getInt(Integer.toString(16, 36), defaults.height);
                builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
                builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.stereoMode);
                Bundle colorBundle = bundle.getBundle(Integer.toString(22, 36));
                // Colour info is built only from a nested bundle under key 22 ("m"). Inside that
                // bundle, each of the three ints defaults to -1.
                if (colorBundle != null) {
                    builder.colorInfo = new ColorInfo(colorBundle.getInt(Integer.toString(0, 36), -1), colorBundle.getInt(Integer.toString(1, 36), -1), colorBundle.getInt(Integer.toString(2, 36), -1), colorBundle.getByteArray(Integer.toString(3, 36)));
                }
                builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.channelCount);
                builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel);
                builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.cryptoType);
                return new MediaFormat2(builder);
            default:
                // For a percentage rating the type key must be 1. A percent of -1, which is also
                // the absent default, marks the rating unrated; a bundle without key 1 therefore
                // gives an unrated rating.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                return percent == -1.0f ? new PercentageRating() : new PercentageRating(percent);
        }
    }

    @Override
    public final Object newInstance() {
        // Each call returns a new, empty ArrayDeque.
        return new ArrayDeque();
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Delegates unchanged to Id3Decoder's static check, so this predicate accepts exactly the
        // ids that check accepts.
        return Id3Decoder.isValidFrameId(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        // All four branches only reject a null listener through getClass, and none of them calls
        // the listener.
        switch (this.kind) {
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final void release() {
    }

    public MultiplexedAdapter(AnalyticsListener.EventTime eventTime) {
        this.kind = 18;
    }

    /**
     * The value is ignored, and kind 16 selects invoke's case 16.
     */
    public MultiplexedAdapter(AnalyticsListener.EventTime eventTime, float value) {
        this.kind = 16;
    }

    public MultiplexedAdapter(AnalyticsListener.EventTime eventTime, int count, long firstValue, long secondValue) {
        this.kind = 17;
    }

    public MultiplexedAdapter(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.kind = 15;
    }
}
