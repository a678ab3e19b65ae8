/*
 * Drives listener dispatchers against a dynamic proxy that implements five listener interfaces and
 * records each call as its method name followed by its arguments. Each test invokes dispatchers in
 * order, then compares the whole log, so it checks both which callback a dispatcher picks and
 * which argument it passes. isPlayingRule checks the playing rule on its own.
 */
package app.dispatch;

import static org.junit.Assert.*;

import androidx.media3.common.*;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.media.MediaPlayerContract;
import app.player.adapter.ListenerAdapter;
import java.util.*;
import org.junit.Test;
import player.*;

public class ListenerEventsTest {
    final List<Object> log = new ArrayList<>();
    // Logs every listener call.
    final Object l = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {PlayerContract.Listener.class,
            MediaPlayerContract.Listener.class, analytics.AnalyticsEvents.class, Player.Listener.class, AnalyticsListener.class}, (p, m, a) -> {
        List<Object> call = c(m.getName());
        for (Object o : a) {
            // Player.Events arguments are logged by their flags, so expected entries can compare
            // against a FlagSet.
            call.add(o instanceof Player.Events e ? e.flags : o);
        }
        log.add(call);
        // Returning null suits only void callbacks, which are the only ones these tests call.
        return null;
    });

    /**
     * Returns a mutable list so the proxy can append arguments after the name.
     */
    static List<Object> c(Object... a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    static PlaybackSnapshot snap(int state, boolean play, int suppression) {
        // Every snapshot has an empty track list and Parameters(2, 1); only state, play flag and
        // suppression vary.
        return new PlaybackSnapshot(state, play, suppression, true, new PlaybackSnapshot.TrackSelection(c()), new PlaybackSnapshot.Parameters(2, 1));
    }

    @Test
    public void playerListenerEvents() {
        PlaybackSnapshot s = snap(3, true, 0);
        PlayerCore core = new PlayerCore();
        core.commands = new common.Player.Commands();
        core.mediaInfo = new MediaInfo("a", null);
        Object[] v = {new metadata.MetadataEntries(c(), 0), new DeviceDetails(0, 0, 9), new video.VideoDimensions(4, 3),
                new captions.CaptionGroup(c(), 0), new media.MediaAttributes(1, 1), new app.media.PlayerCore(null), new FlagSet(2)};
        // This one call produces two log entries, onLoadingChanged and onIsLoadingChanged, both
        // with true.
        new CancelDispatcher(5, s).invoke(l);
        new CancelDispatcher(0, v[0]).invoke(l);
        new ConstructorDispatcher(8, s).invoke(l);
        new ConstructorDispatcher(9, v[1]).invoke(l);
        new EnumMapDispatcher(4, core.mediaInfo).invoke(l);
        new EnumMapDispatcher(5, core).invoke(l);
        // The inner listener reports core.mediaInfo, the same value EnumMapDispatcher(4) sent, so
        // the log holds it twice.
        new EnumMapDispatcher(0, core.new InnerListener()).invoke(l);
        // Logs onIsPlayingChanged with true, since state 3, play true and suppression 0 meet
        // isPlaying.
        new MessageDispatcher(8, s).invoke(l);
        new MessageDispatcher(0, v[2]).invoke(l);
        new EventDispatcher(7, s).invoke(l);
        new EventDispatcher(8, v[3]).invoke(l);
        new PlaybackDispatcher(8, v[4]).invoke(l);
        new PlaybackDispatcher(9, s).invoke(l);
        // PlaybackInfo(2) yields onPlaybackSuppressionReasonChanged with 2.
        new ListenerAdapter(0, new app.media.PlaybackInfo(2)).invoke(l);
        new ListenerAdapter(0, v[5]).invoke(l, (FlagSet) v[6]);
        assertEquals(c(c("onLoadingChanged", true), c("onIsLoadingChanged", true), c("onMetadata", v[0]), c("onPlaybackStateChanged", 3),
                c("onDeviceChanged", v[1]), c("onMediaInfoChanged", core.mediaInfo), c("onCommandsChanged", core.commands),
                c("onMediaInfoChanged", core.mediaInfo), c("onIsPlayingChanged", true), c("onVideoDimensionsChanged", v[2]),
                c("onTracksChanged", s.trackSelection.tracks), c("onCaptions", v[3]), c("onAttributesChanged", v[4]),
                c("onParametersChanged", s.parameters), c("onPlaybackSuppressionReasonChanged", 2), c("onEvents", v[5], v[6])), log);
    }

    @Test
    public void isPlayingRule() {
        assertTrue(PlayerCore.isPlaying(snap(3, true, 0)));
        // Each case breaks one condition, state 2, play false or suppression 1, and each makes
        // isPlaying false.
        assertFalse(PlayerCore.isPlaying(snap(2, true, 0)) || PlayerCore.isPlaying(snap(3, false, 0)) || PlayerCore.isPlaying(snap(3, true, 1)));
    }

    @Test
    public void analyticsEvents() {
        source.LoadData load = new source.LoadData(1, 2);
        Object[] v = {new PlaybackError("x", 1), new video.VideoDimensions(6, 4)};
        // Only the load data reaches onLoadError; the other constructor arguments are not logged.
        new ConstructorDispatcher(null, null, load, null, false).invoke(l);
        new PlaybackDispatcher(10, v[0]).invoke(l);
        new PlaybackDispatcher(0, v[1]).invoke(l);
        assertEquals(c(c("onLoadError", load), c("onPlayerError", v[0]), c("onVideoDimensionsChanged", v[1])), log);
        // Invoking with null throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ValueDispatcher(null, 5).invoke(null));
    }

    @Test
    public void media3ListenerEvents() {
        FlagSet f = new FlagSet(5);
        Object[] v = {f, new Tracks(List.of()), new MediaMetadata("m"), new AnalyticsListener.EventTime(), new SimpleBasePlayer(), new SimpleBasePlayer.State(2, 1)};
        // The dispatcher hands the proxy a Player.Events whose flags are f, so the logged entry
        // equals f.
        new EventDispatcher(0, v[4]).invoke(l, f);
        new EventDispatcher(2, v[5]).invoke(l);
        new PlaybackDispatcher(1, v[1]).invoke(l);
        new RequestDispatcher(0, v[2]).invoke(l);
        new ListenerAdapter(3, v[5]).invoke(l);
        // The same EventTime goes to onDrmSessionReleased and then to onPlayerReleased.
        new ListenerAdapter(4, v[3]).invoke(l);
        new ConstructorDispatcher(3, v[3]).invoke(l);
        assertEquals(c(c("onEvents", v[4], v[0]), c("onPlaybackStateChanged", 2), c("onTracksChanged", v[1]), c("onMediaMetadataChanged", v[2]),
                c("onPlaybackSuppressionReasonChanged", 1), c("onDrmSessionReleased", v[3]), c("onPlayerReleased", v[3])), log);
    }
}
