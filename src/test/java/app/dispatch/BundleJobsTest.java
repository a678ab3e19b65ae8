/*
 * Decodes Bundles into rating, track, ad, selection and cue objects through the dispatcher
 * classes, and round-trips player objects through paired encoders and decoders. b() builds each
 * Bundle from key-value pairs, the keys being field indices in base 36. The tests cover each
 * rating kind, rejected or missing keys, empty bundles, nested lists, and the cue and media-format
 * keys that are read only together.
 */
package app.dispatch;

import static org.junit.Assert.*;

import ads.AdPlaybackState;
import android.os.Bundle;
import androidx.media3.common.*;
import app.media.MediaFormat2;
import app.player.adapter.*;
import app.source.*;
import common.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import selection.TrackSelector.SelectionOverride;
import source.TrackGroup;
import subtitles.Cue;

@RunWith(RobolectricTestRunner.class)
public class BundleJobsTest {
    /**
     * R decodes the rating bundles below and C the cue bundles, the same decoder Cue.fromBundle
     * uses.
     */
    static final BundleCodecAdapter R = new BundleCodecAdapter(0), C = new BundleCodecAdapter(7);

    static Bundle b(Object... kv) {
        Bundle b = new Bundle();
        // A Bundle[] value is stored as an ArrayList of Bundles, the form in which list-valued
        // keys are read.
        for (int i = 0; i < kv.length; i += 2) b.putObject((String) kv[i], kv[i + 1] instanceof Bundle[] ? new ArrayList<>(List.of((Bundle[]) kv[i + 1])) : kv[i + 1]);
        return b;
    }

    @Test public void job4Ratings() {
        // Key "0" picks the rating kind (0 thumb, 1 percentage, 2 star, 3 heart); thumb and heart
        // mark rated under "1" and hold the value under "2", percentage keeps its value under "1"
        // and star under "2".
        Bundle up = b("0", 0, "1", true, "2", true), pct = b("0", 1, "1", 4f);
        assertTrue(((ThumbRating) R.fromBundle(up)).isThumbsUp);
        assertEquals(4f, ((PercentageRating) R.fromBundle(pct)).percent, 0);
        assertEquals(3f, ((StarRating) R.fromBundle(b("0", 2, "2", 3f))).starRating, 0);
        assertTrue(((HeartRating) R.fromBundle(b("0", 3, "1", true, "2", true))).isHeart);
        assertEquals(4f, ((PercentageRating) new MultiplexedAdapter(0).fromBundle(pct)).percent, 0);
        assertTrue(((ThumbRating) new TypedDispatcher(8).fromBundle(up)).isThumbsUp);
        // With no maximum given, a star rating reports 5 stars.
        assertEquals(5, ((StarRating) DispatcherHolder.DEFAULT.fromBundle(b("0", 2, "2", 4f))).maxStars);
    }

    @Test public void malformedBundlesRejected() {
        assertEquals("Unknown RatingType: 7", assertThrows(IllegalArgumentException.class, () -> R.fromBundle(b("0", 7))).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new TypedDispatcher(8).fromBundle(b("0", 3)));
        var o = new MultiplexedAdapter(12);
        // For a selection override, a missing "0" is rejected with IllegalArgumentException, and a
        // missing "1" track array ends in NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> o.fromBundle(b("1", new int[] {0}, "2", 0)));
        assertThrows(NullPointerException.class, () -> o.fromBundle(b("0", 0, "2", 0)));
    }

    @Test public void absentValuesUnratedOrEmpty() {
        assertFalse(((HeartRating) R.fromBundle(b("0", 3, "2", true))).rated);
        // A heart bundle without "1" is unrated, and a star bundle without "2" reads -1.
        assertEquals(-1f, ((StarRating) DispatcherHolder.DEFAULT.fromBundle(b("0", 2))).starRating, 0);
        var none = new Bundle();
        // Each decoder gives a zero-length array for an empty bundle, so the sum is 0.
        assertEquals(0, ((TrackGroup) new BundleCodecAdapter(1).fromBundle(none)).formats.length
                + ((AdPlaybackState) new MultiplexedAdapter(2).fromBundle(none)).adGroups.length
                + ((GroupArray) new TypedDispatcher(2).fromBundle(none)).groups.length
                + ((AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle(none)).uris.length);
    }

    @Test public void job5MediaObjects() {
        var gr = b("0", new Bundle[] {b("0", "f1"), b("f", 64)}, "1", "g");
        var tracks = (TrackGroup) ((GroupArray) new TypedDispatcher(2).fromBundle(b("0", new Bundle[] {gr}))).groups[0];
        // Group id "g", first format id "f1" and second format width 64 under key "f" (index 15)
        // concatenate to "gf164".
        assertEquals("gf164", tracks.id + tracks.formats[0].id + tracks.formats[1].width);
        var ads = (AdPlaybackState) new MultiplexedAdapter(2).fromBundle(b("1", new Bundle[] {b("1", 2)}, "4", 1));
        // Ad count 2 from the group's "1" plus removedAdGroupCount 1 from "4" gives 3.
        assertEquals(3, ads.adGroups[0].count + ads.removedAdGroupCount);
        var o = (SelectionOverride) new MultiplexedAdapter(12).fromBundle(b("0", 1, "1", new int[] {2}, "2", 3));
        // groupIndex 1, first track 2 and type 3 concatenate to "123".
        assertEquals("123", "" + o.groupIndex + o.tracks[0] + o.type);
    }

    @Test public void job6PlayerObjects() {
        // Each pair here turns an object into a bundle and back, and the asserted field must
        // survive the trip.
        assertEquals("M", ((Label) new ValueDispatcher(3).apply(new MultiplexedAdapter(3).apply(new Label("en", "M")))).value);
        var g = new androidx.media3.common.TrackGroup("t", b("0", "f"));
        assertEquals("t", ((TrackSelectionOverride) new MultiplexedAdapter(4).apply(new ValueDispatcher(4).apply(new TrackSelectionOverride(g, 1)))).mediaTrackGroup.id);
        assertTrue(((Tracks.Group) new TypedDispatcher(5).apply(new BundleCodecAdapter(5).apply(new Tracks.Group(g, true, null, null)))).adaptiveSupported);
        assertEquals("f", ((TrackGroup) new BundleCodecAdapter(1).fromBundle((Bundle) new ModeDispatcher(5).apply(g))).formats[0].id);
        // Keys are "4" line, "5" lineType, "d" windowColor and "e" windowColorSet; line survives
        // both trips because its type is given.
        var cue = (Cue) new ModeDispatcher(4).apply(new ModeDispatcher(0).apply(C.fromBundle(b("4", 3f, "5", 1, "d", 5, "e", true))));
        assertTrue(cue.line == 3 && cue.windowColorSet);
    }

    @Test public void cuePairsAndWindowColourFlag() {
        var cue = (Cue) C.fromBundle(b("4", 3f, "a", 2f, "d", 5));
        // "a" is textSize without textSizeType "9", "4" is line without "5", and "d" gives a
        // colour without "e", so all three stay unset.
        assertTrue(cue.line == Cue.DIMEN_UNSET && cue.textSize == Cue.DIMEN_UNSET && !cue.windowColorSet);
    }

    @Test public void mediaFormatDefaultsAndChunkGap() {
        byte[] c = {1};
        var f = (MediaFormat2) MediaFormat2.CREATOR.fromBundle(b("c_0", c, "c_1", c, "c_3", c, "f", 32));
        // Reading initialization data stops at the missing c_2, so c_3 is ignored and two entries
        // remain; the absent height keeps the default.
        assertTrue(f.initializationData.size() == 2 && f.width == 32 && f.height == MediaFormat2.DEFAULT.height);
    }
}
