/*
 * Serves as one object for many callback interfaces, and each method picks its behaviour from the
 * kind value fixed at construction. fromBundle rebuilds track groups, ad groups, subtitle cues or
 * ratings from Bundles keyed by base-36 field indices. apply either turns a track group into a
 * Bundle or maps a cursor of transport-context rows into a list. acquireExoMediaDrm opens a
 * framework DRM backend and falls back to a placeholder when that fails. The remaining overrides
 * are small: a fresh ArrayList factory, a session release, a focus test on a view, and listener
 * events that only reject null.
 */
package app.dispatch;

import source.TrackGroup;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.view.View;

import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import collections.ArrayReadOnlyList;
import collections.ReadOnlyList;

import io.flutter.util.ViewUtils;

import java.util.ArrayList;
import java.util.UUID;

import ads.AdPlaybackState;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import checks.Assertions;

import common.Bundleable;
import app.media.MediaFormat2;
import common.ThumbRating;
import common.PercentageRating;
import common.Rating;
import common.StarRating;
import common.HeartRating;

import drm.DrmBackend;
import drm.FallbackDrmBackend;
import drm.FrameworkDrmBackend;
import drm.UnsupportedDrmException;

import functions.Function;

import runtime.TransportContext;

import scheduling.PriorityMapping;

import storage.EventStore;

import strings.TextUtil;

import subtitles.Cue;

import transport.Priority;

import util.BundleUtil;
import util.ListenerSet;
import util.Logger;

public final class BundleCodecAdapter implements InstanceFactory, Bundleable.Creator, Function, DrmSessionManager.DrmSessionReference, EventStore.Operation, ListenerSet.Event, ViewUtils.ViewVisitor, DrmBackend.Provider {
    /**
     * Set once per instance and never changed, and every switch reads it. A value that no case
     * names falls to that switch's default branch; kind 9 in apply, for example, reads a cursor.
     */
    public final int kind;

    public BundleCodecAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Appends to the caller's builder, so that builder is changed, and returns its whole content
     * rather than just the new part: a builder holding "id=" with 42 and ";" gives "id=42;".
     */
    public static String appendLongAndString(StringBuilder builder, long number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Yields prefix, number and suffix in that order, so ("track", 3, "/") holds "track3/".
     */
    public static StringBuilder buildBuilder(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder builderFrom(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder joinBuilder(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix);
    }

    @Override
    public DrmBackend acquireExoMediaDrm(UUID uuid) {
        // Any failure to open the framework DRM falls back to a placeholder backend.
        try {
            // Both catch arms wrap the failure in UnsupportedDrmException, so the outer handler
            // deals with a single exception type.
            try {
                return new FrameworkDrmBackend(uuid);
            } catch (UnsupportedSchemeException e) {
                throw new UnsupportedDrmException(e);
            } catch (Exception e) {
                throw new UnsupportedDrmException(e);
            }
        } catch (UnsupportedDrmException e) {
            Logger.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new FallbackDrmBackend();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Only kind 5 serializes a track group. Every other kind treats the argument as a cursor,
        // so passing the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 5:
                return ((Tracks.Group) obj).toBundle();
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList contexts = new ArrayList();
                // Reads columns 1 to 3 (backend name, priority and Base64 extras) and skips column
                // 0. The query in MultiplexedAdapter's default apply selects _id first, which
                // matches this layout. An empty cursor gives an empty list.
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    if (backendName == null) {
                        // A null backend name aborts the whole scan, so no partial list is ever
                        // returned.
                        throw new NullPointerException("Null backendName");
                    }
                    Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text. A null column stays a null byte array
                    // rather than becoming an empty one.
                    byte[] extrasBytes = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(new TransportContext(backendName, extrasBytes, priority));
                }
                return contexts;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        ReadOnlyList formats;
        Rating rating;
        switch (this.kind) {
            case 1:
                // Keys are field indices written in base 36, so 0 becomes "0" and 10 would become
                // "a". A missing format list yields a group with no formats.
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (formatBundles == null) {
                    formats = ArrayReadOnlyList.EMPTY;
                } else {
                    formats = BundleUtil.fromBundleList(MediaFormat2.CREATOR, formatBundles);
                }
                // A missing group id becomes the empty string.
                String groupId = bundle.getString(Integer.toString(1, 36), "");
                return new TrackGroup(groupId, (MediaFormat2[]) formats.toArray(new MediaFormat2[0]));
            case 2:
                long timeUs = bundle.getLong(Integer.toString(0, 36));
                // An absent count reads as -1, while an absent time or offset reads as 0 and an
                // absent flag reads as false.
                int count = bundle.getInt(Integer.toString(1, 36), -1);
                ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] states = bundle.getIntArray(Integer.toString(3, 36));
                long[] durationsUs = bundle.getLongArray(Integer.toString(4, 36));
                long contentResumeOffsetUs = bundle.getLong(Integer.toString(5, 36));
                boolean isServerSideInserted = bundle.getBoolean(Integer.toString(6, 36));
                // Null arrays are replaced with empty ones, so the ad group never receives a null
                // array of states, URIs or durations.
                if (states == null) {
                    states = new int[0];
                }
                Uri[] uris = new Uri[0];
                if (uriList != null) {
                    uris = (Uri[]) uriList.toArray(uris);
                }
                return new AdPlaybackState.AdGroup(timeUs, count, states, uris, durationsUs == null ? new long[0] : durationsUs, contentResumeOffsetUs, isServerSideInserted);
            case 7:
                // Every field is optional. Only keys present in the bundle overwrite the builder's
                // own defaults.
                Cue.Builder builder = new Cue.Builder();
                CharSequence text = bundle.getCharSequence(Integer.toString(0, 36));
                if (text != null) {
                    builder.text = text;
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                if (textAlignment != null) {
                    builder.textAlignment = textAlignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = bundle.getParcelable(Integer.toString(3, 36));
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                // Line and line type are set as a pair. If either key is missing, both keep the
                // builder's defaults.
                if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                    float line = bundle.getFloat(Integer.toString(4, 36));
                    int lineType = bundle.getInt(Integer.toString(5, 36));
                    builder.line = line;
                    builder.lineType = lineType;
                }
                if (bundle.containsKey(Integer.toString(6, 36))) {
                    builder.lineAnchor = bundle.getInt(Integer.toString(6, 36));
                }
                if (bundle.containsKey(Integer.toString(7, 36))) {
                    builder.position = bundle.getFloat(Integer.toString(7, 36));
                }
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    builder.positionAnchor = bundle.getInt(Integer.toString(8, 36));
                }
                // Text size is key 10 ("a") and its type is key 9. As with the line, both keys
                // must be present.
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    float textSize = bundle.getFloat(Integer.toString(10, 36));
                    int textSizeType = bundle.getInt(Integer.toString(9, 36));
                    builder.textSize = textSize;
                    builder.textSizeType = textSizeType;
                }
                if (bundle.containsKey(Integer.toString(11, 36))) {
                    builder.size = bundle.getFloat(Integer.toString(11, 36));
                }
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.bitmapHeight = bundle.getFloat(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.windowColor = bundle.getInt(Integer.toString(13, 36));
                    builder.windowColorSet = true;
                }
                // Key 14 ("e") must be true for the window colour to count. A bundle with key 13
                // but without a true key 14 keeps the colour value yet marks it unset.
                if (!bundle.getBoolean(Integer.toString(14, 36), false)) {
                    builder.windowColorSet = false;
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.verticalType = bundle.getInt(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.shearDegrees = bundle.getFloat(Integer.toString(16, 36));
                }
                return builder.build();
            default:
                // An absent type reads as -1 and reaches the unknown-type exception, as does any
                // value outside 0 to 3.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType != 2) {
                            if (ratingType != 3) {
                                throw new IllegalArgumentException(TextUtil.join(ratingType, "Unknown RatingType: "));
                            }
                            // Re-reads the key that was just matched, so the check holds on this
                            // path.
                            Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                            // Key 1 says whether a value was rated. Key 2 is read only when key 1
                            // is true; otherwise the rating is unrated.
                            if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                                rating = new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false));
                            } else {
                                rating = new HeartRating();
                            }
                        } else {
                            Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                            // Max stars default to 5, and a star value of -1, which is also the
                            // absent default, means unrated. For example, key 1 of 10 with no key
                            // 2 gives an unrated 10-star rating.
                            int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                            float starValue = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                            if (starValue == -1.0f) {
                                rating = new StarRating(maxStars);
                            } else {
                                rating = new StarRating(maxStars, starValue);
                            }
                        }
                    } else {
                        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                        // An absent percent reads as -1, which is the unrated sentinel.
                        float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                        if (percent == -1.0f) {
                            rating = new PercentageRating();
                        } else {
                            rating = new PercentageRating(percent);
                        }
                    }
                } else {
                    Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                    // Uses the same rated flag as the heart rating: key 2 is read only when key 1
                    // is true.
                    if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                        rating = new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false));
                    } else {
                        rating = new ThumbRating();
                    }
                }
                return rating;
        }
    }

    @Override
    public final Object newInstance() {
        // Each call returns a new, empty ArrayList, so callers never share one.
        return new ArrayList();
    }

    @Override
    public final void invoke(Object obj) {
        // The cast comes first, so a non-listener argument fails with ClassCastException whatever
        // the kind is.
        AnalyticsListener listener = (AnalyticsListener) obj;
        // In every branch, getClass only throws NullPointerException for a null listener. No
        // branch calls the listener itself.
        switch (this.kind) {
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final void release() {
        // Delegates to the interface's static releaseEmpty, because this instance holds nothing of
        // its own to free.
        DrmSessionManager.DrmSessionReference.releaseEmpty();
    }

    /**
     * The event time is not kept. Only kind 17 is stored, and invoke sends that kind to its
     * default branch.
     */
    public BundleCodecAdapter(AnalyticsListener.EventTime eventTime) {
        this.kind = 17;
    }

    /**
     * Extra arguments are dropped, and the instance keeps only the given kind.
     */
    public BundleCodecAdapter(AnalyticsListener.EventTime eventTime, Bundleable value, int kind) {
        this.kind = kind;
    }

    public BundleCodecAdapter(AnalyticsListener.EventTime eventTime, Object first, Object second, int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean run(View view) {
        // The visitor's result is just the view's focus state, and nothing on the view is changed.
        return view.hasFocus();
    }
}
