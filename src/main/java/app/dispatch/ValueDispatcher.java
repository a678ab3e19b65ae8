/*
 * Keeps only a variant and no target, so each role works from its argument or from static helpers.
 * The roles are a DRM keys-removed consumer, a transport factory component, a constructor that
 * picks a container type, a transform among Label, override bundle and MP4 track, and analytics
 * listener events. The EventStamp constructors choose the variant through overload resolution on
 * the argument's type and store nothing else.
 */
package app.dispatch;

import android.graphics.Color;
import android.os.Bundle;

import androidx.media3.common.Label;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class ValueDispatcher implements InstanceConstructor, functional.Transform, Consumer, mediautil.ListenerRegistry.ListenerEvent, components.ComponentCreator {
    public final int variant;

    public ValueDispatcher(int variant) {
        this.variant = variant;
    }

    public static final String concatStrings(String first, String second) {
        // Plain concatenation; a null argument shows up as "null" in the result.
        return first + second;
    }

    public static final void putColor(int red, int green, int blue, HashMap map, String key) {
        // Packs the three channels, each 0 to 255, into one opaque ARGB int. For example, 255, 0,
        // 0 stores opaque red under key and replaces any earlier value for that key.
        map.put(key, Color.rgb(red, green, blue));
    }

    public static void logWarning(String prefix, String message, String tag) {
        // The prefix and message are joined into the logged text; tag is used only as the log tag.
        Log.w(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Works on the dispatcher passed in, not on stored state, and tells it that DRM keys were
     * removed.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override // components.ComponentCreator
    public final Object create(components.ComponentLookup lookup) {
        // Delegates to the registrar, which builds the transport factory from the lookup.
        return TransportRegistrar.createTransportFactory(lookup);
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        switch (this.variant) {
            // Variant 0 builds a DefaultContainer; every other variant yields an empty
            // LinkedHashSet, which keeps insertion order.
            case 0:
                return new DefaultContainer();
            default:
                return new LinkedHashSet();
        }
    }

    @Override // functional.Transform
    public final Object apply(Object obj) {
        switch (this.variant) {
            // Variant 3 restores a Label from a bundle and 4 turns an override into a bundle; any
            // other variant treats the input as an MP4 Track.
            case 3:
                return Label.fromBundle((Bundle) obj);
            case 4:
                return ((TrackSelectionOverride) obj).toBundle();
            default:
                return Mp4Extractor.modifyTrack((Track) obj);
        }
    }

    @Override // mediautil.ListenerRegistry.ListenerEvent
    public final void invoke(Object obj) {
        analytics.AnalyticsEvents events = (analytics.AnalyticsEvents) obj;
        switch (this.variant) {
            case 10:
                events.getClass();
                return;
            case 11:
                events.getClass();
                return;
            case 12:
                events.getClass();
                return;
            case 13:
                events.getClass();
                return;
            default:
                events.getClass();
                return;
        }
    }

    /**
     * The int overload fixes variant 13 and the long overload fixes 12; neither keeps its value.
     */
    public ValueDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, int value) {
        this.variant = 13;
    }

    public ValueDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, long value) {
        this.variant = 12;
    }

    /**
     * The format overload takes the variant from the caller, and the boolean overload fixes 14; no
     * argument is stored.
     */
    public ValueDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, player.FormatInfo format, int variant) {
        this.variant = variant;
    }

    public ValueDispatcher(analytics.AnalyticsEvents.EventStamp eventStamp, boolean value) {
        this.variant = 14;
    }
}
