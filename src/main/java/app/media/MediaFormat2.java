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
    public static final MediaFormat2 DEFAULT = new MediaFormat2(new Builder());
    public static final Bundleable.Creator CREATOR = new MultiplexedAdapter(13);

    public final String id, label, language, codecs, containerMimeType, sampleMimeType;
    public final int selectionFlags, roleFlags, averageBitrate, peakBitrate, maxInputSize, width, height;
    public final int rotationDegrees, stereoMode, channelCount, sampleRate, pcmEncoding, encoderDelay;
    public final int encoderPadding, accessibilityChannel, cryptoType;
    public final long subsampleOffsetUs;
    public final float frameRate, pixelWidthHeightRatio;
    public final Metadata metadata;
    public final List initializationData;
    public final DrmInitData drmInitData;
    public final byte[] projectionData;
    public final ColorInfo colorInfo;

    public MediaFormat2(Builder b) {
        id = b.id; label = b.label; language = b.language; codecs = b.codecs;
        containerMimeType = b.containerMimeType; sampleMimeType = b.sampleMimeType;
        selectionFlags = b.selectionFlags; roleFlags = b.roleFlags; averageBitrate = b.averageBitrate;
        peakBitrate = b.peakBitrate; maxInputSize = b.maxInputSize; width = b.width; height = b.height;
        rotationDegrees = b.rotationDegrees; stereoMode = b.stereoMode; channelCount = b.channelCount;
        sampleRate = b.sampleRate; pcmEncoding = b.pcmEncoding; encoderDelay = b.encoderDelay;
        encoderPadding = b.encoderPadding; accessibilityChannel = b.accessibilityChannel; cryptoType = b.cryptoType;
        subsampleOffsetUs = b.subsampleOffsetUs; frameRate = b.frameRate; pixelWidthHeightRatio = b.pixelWidthHeightRatio;
        metadata = b.metadata; initializationData = b.initializationData; drmInitData = b.drmInitData;
        projectionData = b.projectionData; colorInfo = b.colorInfo;
    }

    public static final class Builder {
        public String id, label, language, codecs, containerMimeType, sampleMimeType;
        public int selectionFlags, roleFlags, averageBitrate = -1, peakBitrate = -1, maxInputSize = -1;
        public int width = -1, height = -1, rotationDegrees, stereoMode = -1, channelCount = -1, sampleRate = -1;
        public int pcmEncoding = -1, encoderDelay, encoderPadding, accessibilityChannel = -1, cryptoType;
        /** Long.MAX_VALUE: sample times are not offset. */
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public float frameRate = -1, pixelWidthHeightRatio = 1;
        public Metadata metadata;
        public List initializationData = new ArrayList();
        public DrmInitData drmInitData;
        public byte[] projectionData;
        public ColorInfo colorInfo;
    }
}
