// Stand-in for media3's Id3Decoder: only its frame predicate.
package androidx.media3.extractor.metadata.id3;

public final class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** Whether a frame id is well formed: A-Z and 0-9, three characters in ID3v2.2, four later. */
    public static boolean isValidFrameId(int majorVersion, int id0, int id1, int id2, int id3) {
        return isIdChar(id0) && isIdChar(id1) && isIdChar(id2) && (majorVersion == 2 ? id3 == 0 : isIdChar(id3));
    }

    private static boolean isIdChar(int c) {
        return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
