/*
 * Checks media dispatchers under Robolectric, with a shadow MediaDrm that records property strings
 * and can refuse to open. The tests cover DRM choice with fallback, seek-index clamping, and codec
 * scoring by name and by MIME support. They also cover target SDK and extractor lookup,
 * focus-based view checks, and forwarding of loader, download, subtitle, decoder and DRM-event
 * callbacks. Drm.fail and FlacLibrary.available are static flags flipped partway through a test,
 * so the assertions needing the normal path come before each flip.
 */
package app.player.adapter;

import static org.junit.Assert.*;

import android.media.*;
import android.view.View;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.offline.*;
import androidx.media3.extractor.text.*;
import app.dispatch.*;
import app.drm.*;
import app.media.*;
import com.google.android.exoplayer2.decoder.midi.MidiExtractor;
import com.google.android.exoplayer2.ext.flac.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaPipelineTest.Drm.class)
public class MediaPipelineTest {
    // MediaDrm that fails to open while fail is set.
    @Implements(MediaDrm.class)
    public static class Drm {
        /**
         * While true, the shadow constructor throws UnsupportedSchemeException, as MediaDrm does
         * for a scheme it cannot open.
         */
        static boolean fail;
        /**
         * Keeps every setPropertyString call so the test can read the security level that was
         * requested.
         */
        static Map<String, String> props = new HashMap<>();

        @Implementation
        protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
            if (fail) throw new UnsupportedSchemeException("no");
        }

        @Implementation
        protected void setPropertyString(String name, String value) {
            props.put(name, value);
        }
    }

    @Test
    public void drmPlatformOrFallback() {
        var uuid = UUID.randomUUID();
        // An openable MediaDrm gives PlatformMediaDrm with securityLevel set to L3;
        // BundleCodecAdapter picks FrameworkDrmBackend instead.
        assertTrue(new ModeDispatcher(0).acquireExoMediaDrm(uuid) instanceof PlatformMediaDrm);
        assertEquals("L3", Drm.props.get("securityLevel"));
        assertTrue(new BundleCodecAdapter(0).acquireExoMediaDrm(uuid) instanceof drm.FrameworkDrmBackend);
        // Once the constructor throws, both fall back: ModeDispatcher to PlaceholderMediaDrm and
        // BundleCodecAdapter to FallbackDrmBackend.
        Drm.fail = true;
        assertTrue(new ModeDispatcher(0).acquireExoMediaDrm(uuid) instanceof PlaceholderMediaDrm);
        assertTrue(new BundleCodecAdapter(0).acquireExoMediaDrm(uuid) instanceof drm.FallbackDrmBackend);
    }

    @Test
    public void seekIndexClamped() {
        // Results stay within 0..49999, one below 50000: −1000 µs gives 0 and 2,000,000 µs gives
        // 49999.
        var seek = new EnumMapDispatcher(0, new seeking.StreamProperties(44100, 50000));
        assertEquals(0, seek.timeUsToTargetTime(-1000));
        assertEquals(49999, seek.timeUsToTargetTime(2000000));
    }

    @Test
    public void codecRanking() {
        var google = new CodecInfo("OMX.google.aac.decoder");
        var byName = new ModeDispatcher(0);
        // By name alone, the OMX.google and c2.android decoders score 1 and the qcom decoder
        // scores 0.
        assertEquals(1, byName.getScore(google));
        assertEquals(1, byName.getScore(new CodecInfo("c2.android.mp3.decoder")));
        assertEquals(0, byName.getScore(new CodecInfo("OMX.qcom.aac.decoder")));
        // Registers the Google AAC decoder with Robolectric's codec list so the MIME-based scorer
        // finds its capabilities; a name missing from the list scores −1.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(google.name)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)).build()).build());
        var format = new MediaFormat2.Builder();
        format.sampleMimeType = "audio/mp4a-latm";
        var aac = new ListenerAdapter(0, new MediaFormat2(format));
        assertEquals(1, aac.getScore(google));
        assertEquals(-1, aac.getScore(new CodecInfo("OMX.absent")));
        // The Builder is reused with a MIME type the codec does not list, and the new scorer gives
        // 0.
        format.sampleMimeType = "audio/opus";
        assertEquals(0, new ListenerAdapter(0, new MediaFormat2(format)).getScore(google));
    }

    @Test
    public void targetSdkAndExtractors() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().targetSdkVersion = 30;
        assertEquals("30", new ModeDispatcher(0).getTargetSdkVersion(app));
        var flac = new TypedDispatcher(0);
        // Without the FLAC library there is no constructor; with it, the constructor takes an int
        // and 7 arrives in flags.
        assertNull(flac.getConstructor());
        FlacLibrary.available = true;
        assertEquals(7, ((FlacExtractor) flac.getConstructor().newInstance(7)).flags);
        // Reset so the flag does not carry into the MIDI check or later tests.
        FlacLibrary.available = false;
        assertTrue(new ModeDispatcher(0).getConstructor().newInstance() instanceof MidiExtractor);
    }

    @Test
    public void viewVisitors() {
        var view = new View(RuntimeEnvironment.getApplication());
        view.setFocusableInTouchMode(true);
        // A focusable view that is not focused gives false, and the same view after requestFocus
        // gives true.
        assertFalse(new BundleCodecAdapter(0).run(view));
        view.requestFocus();
        assertTrue(new BundleCodecAdapter(0).run(view));
        // With View.class in its array, EventDispatcher accepts a plain View.
        assertTrue(new EventDispatcher(0, new Class[] {View.class}).run(view));
    }

    @Test
    public void pipelineCallbacks() {
        var loader = new ProgressiveDownloader();
        new EnumMapDispatcher(0, loader).onProgress(200, 50, 10);
        // 25 matches 50 out of 200.
        assertEquals(25f, loader.percentDownloaded, 0f);
        var manager = new DownloadManager();
        // The requirements value 3 is stored as notMetRequirements; the first argument is null
        // here.
        new RequestDispatcher(0, manager).onRequirementsStateChanged(null, 3);
        assertEquals(3, manager.notMetRequirements);
        var cues = new CuesWithTiming(List.of(), 0, 1000);
        var extractor = new SubtitleExtractor();
        // Both the adapter and the dispatcher around samples::add deliver the same cues to
        // extractor.samples, so the list holds them twice.
        new ListenerAdapter(0, extractor).accept(cues);
        new MessageDispatcher(0, (subtitle.CueDecoder.Output) extractor.samples::add).accept(cues);
        assertEquals(List.of(cues, cues), extractor.samples);
        var decoder = new DefaultDecoder();
        // The factory returns the very decoder it wraps.
        assertSame(decoder, new ListenerAdapter(0, decoder).createDecoder(new MediaDescriptor()));
        var events = new StringBuilder();
        var keys = new DrmSessionEventListener.EventDispatcher();
        keys.addEventListener(new DrmSessionEventListener() {
            public void onDrmKeysLoaded() { events.append('L'); }
            public void onDrmKeysRemoved() { events.append('R'); }
            public void onDrmKeysRestored() { events.append('S'); }
        });
        // Each of the three dispatchers raises one key event, in the order loaded, removed,
        // restored, giving "LRS".
        new MultiplexedAdapter(0).accept(keys);
        new ValueDispatcher(0).accept(keys);
        new TypedDispatcher(0).accept(keys);
        // Mode 1 runs the lambda held in the ResourceHolderEntry, which appends X.
        new MultiplexedAdapter(1).accept(new source.ResourceHolder.ResourceHolderEntry(() -> events.append('X')));
        assertEquals("LRSX", events.toString());
    }

    @Test
    public void helpers() {
        assertEquals("x5y", BundleCodecAdapter.appendLongAndString(new StringBuilder("x"), 5, "y"));
        // A null response gives status 403.
        assertEquals(403, new ModeDispatcher(0).getStatusCode(null));
    }
}
