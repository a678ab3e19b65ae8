/*
 * Groups several stateless callbacks behind one int mode: codec scoring, DRM acquisition, bundle
 * mapping, reflective extractor lookup and listener events. Only apply and invoke read mode; the
 * other methods behave the same for every instance. The constructors that take event data keep
 * only a mode, so instances differ only by that number.
 */
package app.player.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import subtitles.Cue;

import app.analytics.PlaybackListener;
import app.base.Preconditions;
import app.common.Listeners;
import app.drm.DrmUnsupportedException;
import app.drm.MediaDrmHandle;
import app.drm.PlaceholderMediaDrm;
import app.drm.PlatformMediaDrm;
import app.extractor.ExtensionExtractors;
import app.extractor.Extractor;
import app.mapping.Mapper;
import app.platform.VersionComponent;
import app.tasks.Continuation;
import app.tasks.Task;

import java.lang.reflect.Constructor;
import java.util.UUID;

import app.common.SystemInfo;

public final class ModeDispatcher implements CodecUtil.ScoreProvider, MediaDrmHandle.Provider, Mapper, Continuation, VersionComponent.VersionSource, Listeners.Event, ExtensionExtractors.Loader.ConstructorProvider {
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * For example, (2, 5, "track", ":") gives "track2:5".
     */
    public static String joinWithIndices(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    @Override
    public final String getTargetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string rather than null.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    // Falls back to a placeholder when the DRM scheme cannot be set up.
    @Override
    public final MediaDrmHandle acquireExoMediaDrm(UUID uuid) {
        try {
            Preconditions.checkNotNull(uuid);
            PlatformMediaDrm platformMediaDrm;
            // Both the scheme error and any other construction failure are wrapped, so the outer
            // catch turns either one into a placeholder.
            try {
                platformMediaDrm = new PlatformMediaDrm(uuid);
            } catch (UnsupportedSchemeException e) {
                throw new DrmUnsupportedException(e);
            } catch (Exception e) {
                throw new DrmUnsupportedException(e);
            }
            // This call is outside the inner try, so its failure is not wrapped. It reaches the
            // outer catch only if it is itself a DrmUnsupportedException.
            platformMediaDrm.mediaDrm.setPropertyString("securityLevel", "L3");
            return platformMediaDrm;
        } catch (DrmUnsupportedException e) {
            return new PlaceholderMediaDrm();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Modes 3 and 5 turn objects into Bundles, mode 4 rebuilds a Cue from a Bundle, and every
        // other mode returns a Cue's serializable bundle.
        switch (this.mode) {
            case 3:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 4:
                return Cue.fromBundle((Bundle) obj);
            case 5:
                return ((TrackGroup) obj).toBundle();
            default:
                return ((Cue) obj).toSerializableBundle();
        }
    }

    @Override
    public final Object getStatusCode(Task task) {
        // Returns the boxed Integer 403 whatever task is passed, without reading it.
        return 403;
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The class is looked up by name at runtime. A missing class throws
        // ClassNotFoundException, and a class that is not an Extractor fails in asSubclass. Only a
        // public no-argument constructor is accepted.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
    }

    // Prefers software codecs; the raw MTK audio decoder is ranked last before API 26.
    @Override
    public final int getScore(Object obj) {
        String codecName = ((CodecInfo) obj).name;
        // Traced: "c2.android.mp3.decoder" scores 1, "OMX.MTK.AUDIO.DECODER.RAW" scores -1 at SDK
        // 25 and 0 at SDK 26, and any other name scores 0. Matching is case-sensitive.
        return (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) ? 1 : (SystemInfo.SDK_INT >= Build.VERSION_CODES.O || !codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        // Every branch only calls getClass on the listener. This throws NullPointerException for a
        // null listener and otherwise has no effect.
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
            case 14:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    // These constructors only select a mode; the other arguments are not kept.
    public ModeDispatcher(PlaybackListener.EventTime eventTime, int value) {
        // Fixed to 11, which selects the case 11 branch of invoke.
        this.mode = 11;
    }

    public ModeDispatcher(PlaybackListener.EventTime eventTime, int mode, byte flag) {
        this.mode = mode;
    }

    public ModeDispatcher(PlaybackListener.EventTime eventTime, Object value, int mode) {
        this.mode = mode;
    }
}
