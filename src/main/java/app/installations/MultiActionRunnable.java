/*
 * Dispatches one of twelve actions on a payload by selector, so many different deferred tasks
 * share one Runnable type. Most cases are a single call. Case 7 sets up an audio encoder on its
 * thread and tears the thread down on any setup failure. Case 9 forwards a back press while
 * ignoring two known lifecycle exceptions. The default case reposts the controller's work onto its
 * executor.
 */
package app.installations;

import app.activity.HostActivity;
import app.audio.AudioCodecThread;
import app.dispatch.DispatchTask;
import app.media.LoadablePeriod;
import app.output.OutputSink;
import app.scheduling.TaskController;
import app.tasks.TaskCompletion;
import app.util.Equality;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.ryanheise.just_audio.AudioPlayer;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

// Runs one of several actions on the payload, chosen by the selector.
public final class MultiActionRunnable implements Runnable {
  public final int selector;
  public final Object payload;

  public MultiActionRunnable(int selector, Object payload) {
    this.selector = selector;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (selector) {
      case 0:
        ((InstallationsService) payload).sync();
        return;
      case 1:
        LoadablePeriod period = (LoadablePeriod) payload;
        // A released period is skipped, so no continue request follows its release.
        if (!period.released) {
          period.callback.requestContinue(period);
        }
        return;
      case 2:
        ((DashMediaSource) payload).processManifest(false);
        return;
      case 3:
        ((MethodChannel.Result) payload).success(null);
        return;
      case 4:
        DefaultAnalyticsCollector.release((DefaultAnalyticsCollector) payload);
        return;
      case 5:
        androidx.media3.exoplayer.dash.DashMediaSource.processManifest((androidx.media3.exoplayer.dash.DashMediaSource) payload);
        return;
      case 6:
        PreloadMediaSource.release((PreloadMediaSource) payload);
        return;
      case 7:
        AudioCodecThread codecThread = (AudioCodecThread) payload;
        // For 44100 Hz stereo the rate works out to 2 × 44100 × 2 × 1e-6 ≈ 0.176 bytes per
        // microsecond. This runs before the try, so an exception here skips the cleanup below.
        MediaFormat mediaFormat = codecThread.format;
        // 16-bit samples: bytes per microsecond of audio.
        codecThread.bytesPerMicrosecond = 16 / 8.0f * mediaFormat.getInteger("sample-rate") * mediaFormat.getInteger("channel-count") * 1.0E-6f;
        MediaCodec mediaCodec = null;
        try {
          mediaCodec = MediaCodec.createByCodecName(codecThread.codecName);
          // Callbacks are bound to this thread's looper, so they run on the codec thread itself.
          mediaCodec.setCallback(codecThread.new CodecCallback(), new Handler(codecThread.getLooper()));
          // The codec is set up as an encoder.
          mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
          mediaCodec.start();
          OutputSink output = codecThread.outputProvider.open(codecThread.config.outputId);
          // Codec and output are stored only after start and open both succeed, so a failure
          // leaves neither field set.
          codecThread.codec = mediaCodec;
          codecThread.output = output;
        } catch (Exception e) {
          // The codec may be null if createByCodecName itself threw, so release is guarded.
          if (mediaCodec != null) {
            mediaCodec.release();
          }
          // The thread is flagged failed before shutdown and before the listener hears of the
          // error.
          codecThread.failed = true;
          codecThread.shutdown();
          codecThread.listener.onError(e);
        }
        return;
      case 8:
        AudioPlayer.ObserverRenderer.render((AudioPlayer.ObserverRenderer) payload);
        return;
      case 9:
        HostActivity activity = (HostActivity) payload;
        try {
          HostActivity.superOnBackPressed(activity);
          return;
        } catch (IllegalStateException e) {
          // Only these two exact messages are swallowed; any other exception of either type is
          // rethrown to the caller.
          if (Equality.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            return;
          }
          throw e;
        } catch (NullPointerException e) {
          if (Equality.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            return;
          }
          throw e;
        }
      case 10:
        FlutterFirebaseMessagingPlugin.completeTask((TaskCompletion) payload);
        return;
      default:
        // The work is not run here: a DispatchTask with selector 9 is posted to the controller's
        // executor and runs later on it.
        TaskController controller = (TaskController) payload;
        controller.executor.post(new DispatchTask(9, controller));
        return;
    }
  }
}
