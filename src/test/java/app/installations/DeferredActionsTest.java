/*
 * Checks how DeferredActionRunnable and MultiActionRunnable act on a job queue, media periods, a
 * task controller and an audio encoder thread. JUnit builds a new instance per test, so each test
 * starts with a fresh TaskQueue and an empty ran list. Jobs made by job(n) append n to ran when
 * they run. The encoder tests build an AudioCodecThread with an AAC format writing into a
 * temporary folder. They check either that it opens codec and output on its own looper, or that a
 * missing folder makes it fail, drop the codec and report FileNotFoundException.
 */
package app.installations;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import app.audio.AudioCodecThread;
import app.jobs.Job;
import app.media.LoadablePeriod;
import app.media.PeriodOwner;
import app.output.OutputProvider;
import app.queue.TaskQueue;
import app.scheduling.TaskController;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private final List<Integer> ran = new ArrayList<>();
  private final TaskQueue queue = new TaskQueue();

  private Job job(int n) {
    return new Job(() -> ran.add(n));
  }

  @Test
  public void queueDrainsInOrder() {
    queue.pending.addAll(Arrays.asList(job(1), job(2), job(3)));
    new DeferredActionRunnable(2, queue).run();
    assertEquals(Arrays.asList(1, 2, 3), ran);
    assertTrue(queue.pending.isEmpty());
  }

  @Test
  public void blockerSetByRunningJobStopsAfterIt() {
    // The first job sets blocker while it runs, and the runner must stop right after it: job 2
    // never runs, so ran stays empty and pending keeps one job.
    queue.pending.addAll(Arrays.asList(new Job(() -> queue.blocker = "busy"), job(2)));
    new DeferredActionRunnable(2, queue).run();
    assertTrue(ran.isEmpty());
    assertEquals(1, queue.pending.size());
  }

  @Test
  public void throwingJobStaysAtHead() {
    Job bad = new Job(() -> { throw new IllegalStateException("bad"); });
    queue.pending.addAll(Arrays.asList(job(1), bad, job(3)));
    // The exception escapes run after job 1 has run; the failing job stays at the head with job 3
    // behind it, so pending is [bad, job 3].
    assertThrows(IllegalStateException.class, () -> new DeferredActionRunnable(2, queue).run());
    assertEquals(Arrays.asList(1), ran);
    assertEquals(Arrays.asList(bad), queue.pending.subList(0, 1));
    assertEquals(2, queue.pending.size());
  }

  @Test
  public void releasedPeriodDoesNotContinue() {
    PeriodOwner owner = new PeriodOwner();
    LoadablePeriod live = new LoadablePeriod(owner.callback);
    LoadablePeriod released = new LoadablePeriod(owner.callback);
    // Released is set directly on the field; mode 1 must then skip that period, so only live
    // reaches owner.continuing.
    released.released = true;
    new MultiActionRunnable(1, live).run();
    new MultiActionRunnable(1, released).run();
    assertEquals(Arrays.asList(live), owner.continuing);
  }

  @Test
  public void controllerWorkRunsOnItsExecutor() {
    TaskController controller = new TaskController(new Handler(Looper.getMainLooper()), job(1).action);
    // Mode 99 only posts the controller's work to its main-looper Handler; nothing runs until that
    // looper is idled.
    new MultiActionRunnable(99, controller).run();
    assertTrue(ran.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(1), ran);
  }

  private AudioCodecThread encoder(File dir) {
    // 44100 Hz stereo AAC; the name passed as the encoder is arbitrary text.
    MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
    return new AudioCodecThread(format, "any.aac.encoder", new AudioCodecThread.Config("out.aac"),
        new OutputProvider(dir), new AudioCodecThread.Listener());
  }

  @Test
  public void encoderStartsOnItsThread() {
    AudioCodecThread thread = encoder(tmp.getRoot());
    thread.start();
    // start only launches the thread; idling its looper runs the setup queued there before the
    // fields are read.
    shadowOf(thread.getLooper()).idle();
    assertNotNull(thread.codec);
    assertNotNull(thread.output);
    assertFalse(thread.failed);
    // 0.1764 matches 44100 samples per second × 2 channels × 2 bytes, divided by 1,000,000
    // microseconds.
    assertEquals(0.1764f, thread.bytesPerMicrosecond, 1e-4f);
    assertTrue(new File(tmp.getRoot(), "out.aac").exists());
    assertNull(thread.listener.lastError);
  }

  @Test
  public void outputThatFailsToOpenReleasesCodecAndReports() throws Exception {
    // The output folder does not exist, so opening out.aac there fails.
    AudioCodecThread thread = encoder(new File(tmp.getRoot(), "missing"));
    thread.start();
    // Waits at most 5 seconds; the thread is expected to end by itself after the failure.
    thread.join(5000);
    assertFalse(thread.isAlive());
    assertTrue(thread.failed);
    assertNull(thread.codec);
    assertTrue(thread.listener.lastError instanceof FileNotFoundException);
  }
}
