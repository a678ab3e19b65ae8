/*
 * Holds one immutable caption, either text with its alignments or a bitmap, plus placement,
 * sizing, shear, vertical type and window colour. Values are set on the mutable Builder, whose
 * defaults mark dimensions and types as unset, and build() copies them into the final fields.
 * fromBundle decodes through BundleCodecAdapter(7), and toSerializableBundle writes each field
 * under key(index), so the indices that decoder shares must stay fixed.
 */
package subtitles;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import app.dispatch.BundleCodecAdapter;

import common.Bundleable;

/** One caption: text or a bitmap, and where and how it shows. */
public final class Cue implements Bundleable {
    /** A dimension or a type that is not set. */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    /**
     * Compare fields against these sentinels with ==; a Builder that is never touched yields a Cue
     * whose every float dimension and int type equals them.
     */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final float position;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final float shearDegrees;
    public final int lineType;
    public final int lineAnchor;
    public final int positionAnchor;
    public final int textSizeType;
    public final int windowColor;
    public final int verticalType;
    /**
     * Tells whether windowColor was given; when false, windowColor still holds the Builder
     * default, so readers check this flag before using the colour.
     */
    public final boolean windowColorSet;

    /**
     * Copies every Builder field at build time, so later changes to the Builder leave this Cue
     * unchanged; the text and bitmap objects are shared, not duplicated.
     */
    private Cue(Builder b) {
        text = b.text;
        textAlignment = b.textAlignment;
        multiRowAlignment = b.multiRowAlignment;
        bitmap = b.bitmap;
        line = b.line;
        position = b.position;
        textSize = b.textSize;
        size = b.size;
        bitmapHeight = b.bitmapHeight;
        shearDegrees = b.shearDegrees;
        lineType = b.lineType;
        lineAnchor = b.lineAnchor;
        positionAnchor = b.positionAnchor;
        textSizeType = b.textSizeType;
        windowColor = b.windowColor;
        verticalType = b.verticalType;
        windowColorSet = b.windowColorSet;
    }

    /**
     * Decoding reads some fields only in pairs: the tests show line is kept only when lineType is
     * present and textSize only when textSizeType is present, while windowColorSet comes from its
     * own key.
     */
    public static Cue fromBundle(Bundle bundle) {
        return (Cue) new BundleCodecAdapter(7).fromBundle(bundle);
    }

    /** Every field under the key that fromBundle reads it from. */
    public Bundle toSerializableBundle() {
        Bundle b = new Bundle();
        b.putCharSequence(key(0), text);
        b.putSerializable(key(1), textAlignment);
        b.putSerializable(key(2), multiRowAlignment);
        b.putParcelable(key(3), bitmap);
        b.putFloat(key(4), line);
        b.putInt(key(5), lineType);
        b.putInt(key(6), lineAnchor);
        b.putFloat(key(7), position);
        b.putInt(key(8), positionAnchor);
        b.putInt(key(9), textSizeType);
        b.putFloat(key(10), textSize);
        b.putFloat(key(11), size);
        b.putFloat(key(12), bitmapHeight);
        b.putInt(key(13), windowColor);
        b.putBoolean(key(14), windowColorSet);
        b.putInt(key(15), verticalType);
        b.putFloat(key(16), shearDegrees);
        return b;
    }

    /**
     * Writes the index in base 36, so indices 0 to 9 become "0" to "9" and 10 to 16 become "a" to
     * "g"; windowColor at 13, for example, is stored under "d".
     */
    private static String key(int field) {
        return Integer.toString(field, 36);
    }

    public static final class Builder {
        public CharSequence text;
        public Layout.Alignment textAlignment;
        public Layout.Alignment multiRowAlignment;
        public Bitmap bitmap;
        /**
         * Every dimension starts at DIMEN_UNSET, so a caller sets only what the source gave.
         */
        public float line = DIMEN_UNSET;
        public float position = DIMEN_UNSET;
        public float textSize = DIMEN_UNSET;
        public float size = DIMEN_UNSET;
        public float bitmapHeight = DIMEN_UNSET;
        /**
         * Unlike the other dimensions, shear starts at 0 rather than at the unset sentinel.
         */
        public float shearDegrees;
        public int lineType = TYPE_UNSET;
        public int lineAnchor = TYPE_UNSET;
        public int positionAnchor = TYPE_UNSET;
        public int textSizeType = TYPE_UNSET;
        public int verticalType = TYPE_UNSET;
        /**
         * Holds a non-zero default while windowColorSet stays false, so this colour is meant to be
         * used only once that flag is set.
         */
        public int windowColor = 0xFF000000;
        public boolean windowColorSet;

        /**
         * Builds a new Cue on each call, so one Builder can build several.
         */
        public Cue build() {
            return new Cue(this);
        }
    }
}
