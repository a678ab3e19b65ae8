/*
 * Provides mode-switched helpers for bundle conversion, DRM and listener callbacks, map creation
 * and reflective FLAC extractor lookup. apply, fromBundle and invoke choose a branch from mode,
 * while accept, newInstance and getConstructor ignore it. DispatcherHolder.DEFAULT is an instance
 * in mode 0, which falls to each switch's default branch: bundling a TrackGroup, rebuilding a
 * StarRating and the last listener case.
 */
package app.player.adapter;

import app.source.GroupArray;
import app.source.GroupEntry;

import android.os.Bundle;

import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.TrackGroupArray;

import app.analytics.PlaybackListener;
import checks.Assertions;
import app.common.BundleCollections;
import app.common.Listeners;
import app.dispatch.InstanceFactory;
import app.extractor.ExtensionExtractors;
import app.extractor.Extractor;
import app.mapping.Mapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import app.media.BundleValue;
import common.StarRating;
import common.ThumbRating;

public final class TypedDispatcher implements DispatcherHolder, InstanceFactory, BundleValue.Creator, Mapper, Consumer, Listeners.Event, ExtensionExtractors.Loader.ConstructorProvider {
    public final int mode;

    public TypedDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * For example, joinWithIndex(3, "item", "]") returns "item3]".
     */
    public static String joinWithIndex(int index, String prefix, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix).toString();
    }

    /**
     * Ignores mode and tells the given dispatcher that DRM keys were restored.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override
    public final Object apply(Object obj) {
        // Mode 4 bundles a StreamKey and mode 5 rebuilds a Tracks.Group. Any other mode, including
        // 0, bundles a TrackGroup through TrackGroupArray.
        switch (this.mode) {
            case 4:
                return ((StreamKey) obj).toBundle();
            case 5:
                return Tracks.Group.fromBundle((Bundle) obj);
            default:
                return TrackGroupArray.bundleTrackGroup((TrackGroup) obj);
        }
    }

    @Override
    public final BundleValue fromBundle(Bundle bundle) {
        List items;
        switch (this.mode) {
            case 8:
                // Integer.toString(n, 36) gives "0", "1" and "2" for these keys. Here key "0" must
                // hold 0, and a missing key reads as -1 and fails the check.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // Key "2" is read as the thumb value only when key "1" is true; otherwise an
                // unrated ThumbRating is built.
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
            case 2:
                ArrayList entryBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list gives an empty GroupArray instead of failing.
                if (entryBundles == null) {
                    return new GroupArray();
                }
                items = BundleCollections.fromBundleList(GroupEntry.CREATOR, entryBundles);
                return new GroupArray((GroupEntry[]) items.toArray(new GroupEntry[0]));
            default:
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                float starValue = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                // The value -1.0f marks an unset value. With "0"=2 and "1"=10 but no "2", this
                // gives StarRating(10); adding "2"=7.5 gives StarRating(10, 7.5f). A missing "1"
                // defaults to 5 stars.
                return starValue == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, starValue);
        }
    }

    @Override
    public final Object newInstance() {
        // Returns a new, empty map on every call.
        return new ConcurrentSkipListMap();
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Calls the static isAvailable by reflection and continues only on Boolean.TRUE. A false
        // or null result returns null, so callers must handle a null constructor.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class);
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        // Each branch only calls getClass, so a null listener throws NullPointerException and any
        // other listener is left unchanged.
        switch (this.mode) {
            case 10:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    // These constructors only select a mode; the other arguments are not kept.
    public TypedDispatcher(int value, long time, PlaybackListener.EventTime eventTime) {
        // Fixed at 12 here; the two constructors with a boolean fix 13 and 10, each selecting the
        // matching invoke branch.
        this.mode = 12;
    }

    public TypedDispatcher(PlaybackListener.EventTime eventTime, int value, boolean flag) {
        this.mode = 13;
    }

    public TypedDispatcher(PlaybackListener.EventTime eventTime, Object value, int mode) {
        this.mode = mode;
    }

    public TypedDispatcher(PlaybackListener.EventTime eventTime, boolean flag, int value) {
        this.mode = 10;
    }
}
