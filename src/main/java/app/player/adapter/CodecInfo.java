/*
 * Asks the platform for its list of all codecs on every call and matches by exact name. An
 * encoder, or a decoder without the format's sample MIME type, gives false, and an unknown name
 * throws DecoderQueryException.
 */
package app.player.adapter;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.Arrays;

import app.media.MediaFormat2;

/** A platform codec, known by name. */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }

    /** Whether the platform's codec of this name decodes the format's sample MIME type. */
    public boolean isFormatSupported(MediaFormat2 format) throws CodecUtil.DecoderQueryException {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.getName().equals(name)) {
                // A null sampleMimeType is never in the supported list, so the answer is false.
                return !info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains(format.sampleMimeType);
            }
        }
        throw new CodecUtil.DecoderQueryException("No codec named " + name);
    }
}
