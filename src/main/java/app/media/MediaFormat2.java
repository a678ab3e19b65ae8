/*
 * An immutable track format, copied field by field from a mutable Builder. Values that are not
 * known default to -1, while the flags, rotation, encoder delay, encoder padding and crypto type
 * default to 0, the pixel ratio to 1 and subsampleOffsetUs to Long.MAX_VALUE. The copy is shallow:
 * initializationData, projectionData, metadata and the other references stay shared with the
 * Builder, so changing the Builder's list or array after a build also changes formats already
 * built from it.
 */
package app.media;

import app.dispatch.MultiplexedAdapter;

import common.Bundleable;

import drm.DrmInitData;

import java.util.ArrayList;
import java.util.List;

import metadata.Metadata;

import video.ColorInfo;

/** The format of a media track. -1 marks a value that is not known. */
public final class MediaFormat2 implements Bundleable {
    /**
     * Built from a fresh Builder, so every value here is a Builder default, for example width -1,
     * pixelWidthHeightRatio 1 and an empty initializationData list.
     */
    public static final MediaFormat2 DEFAULT = new MediaFormat2(new Builder());
    public static final Bundleable.Creator CREATOR = new MultiplexedAdapter(13);

    public final String id;
    public final String label;
    public final String language;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final int maxInputSize;
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final int stereoMode;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cryptoType;
    public final long subsampleOffsetUs;
    public final float frameRate;
    public final float pixelWidthHeightRatio;
    public final Metadata metadata;
    /**
     * The same list object the Builder holds, so a change made through either one is seen by both.
     */
    public final List initializationData;
    public final DrmInitData drmInitData;
    /**
     * The Builder's array itself, not a clone.
     */
    public final byte[] projectionData;
    public final ColorInfo colorInfo;

    /**
     * Does no validation: a width of -1 beside a set height, or negative sizes, pass through as
     * given.
     */
    public MediaFormat2(Builder b) {
        id = b.id;
        label = b.label;
        language = b.language;
        codecs = b.codecs;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        selectionFlags = b.selectionFlags;
        roleFlags = b.roleFlags;
        averageBitrate = b.averageBitrate;
        peakBitrate = b.peakBitrate;
        maxInputSize = b.maxInputSize;
        width = b.width;
        height = b.height;
        rotationDegrees = b.rotationDegrees;
        stereoMode = b.stereoMode;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        pcmEncoding = b.pcmEncoding;
        encoderDelay = b.encoderDelay;
        encoderPadding = b.encoderPadding;
        accessibilityChannel = b.accessibilityChannel;
        cryptoType = b.cryptoType;
        subsampleOffsetUs = b.subsampleOffsetUs;
        frameRate = b.frameRate;
        pixelWidthHeightRatio = b.pixelWidthHeightRatio;
        metadata = b.metadata;
        initializationData = b.initializationData;
        drmInitData = b.drmInitData;
        projectionData = b.projectionData;
        colorInfo = b.colorInfo;
    }

    public static final class Builder {
        public String id;
        public String label;
        public String language;
        public String codecs;
        public String containerMimeType;
        public String sampleMimeType;
        public int selectionFlags;
        public int roleFlags;
        /**
         * With -1 marking an unknown value, an average of -1 beside a peak of 5000000 means only
         * the peak is known.
         */
        public int averageBitrate = -1;
        public int peakBitrate = -1;
        public int maxInputSize = -1;
        public int width = -1;
        public int height = -1;
        /**
         * Defaults to 0 rather than -1, so an unset rotation reads as no rotation.
         */
        public int rotationDegrees;
        public int stereoMode = -1;
        public int channelCount = -1;
        public int sampleRate = -1;
        public int pcmEncoding = -1;
        /**
         * Encoder delay and padding default to 0, not -1, so an unset count reads as none.
         */
        public int encoderDelay;
        public int encoderPadding;
        public int accessibilityChannel = -1;
        /**
         * Defaults to 0, unlike the -1 used for values that are not known.
         */
        public int cryptoType;
        /** Long.MAX_VALUE: sample times are not offset. */
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public float frameRate = -1;
        /**
         * Defaults to 1, which treats pixels as square when nothing sets it.
         */
        public float pixelWidthHeightRatio = 1;
        public Metadata metadata;
        /**
         * Each Builder gets its own empty list, so two builders never share one, but a format
         * built from a Builder shares that Builder's list.
         */
        public List initializationData = new ArrayList();
        public DrmInitData drmInitData;
        /**
         * Null when absent; there is no empty-array default.
         */
        public byte[] projectionData;
        public ColorInfo colorInfo;
    }
}
