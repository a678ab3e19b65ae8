/*
 * Drives InstallationsService through DeferredActionRunnable and MultiActionRunnable in mode 0,
 * against an InstallationsServer and a same-thread executor, so each run finishes before the next
 * line. setUp counts listener calls in told. sync registers a future in service.waiting before
 * running a job, so the test can see whether that job completed it, failed it or left it pending.
 * Each test seeds service.store and reads the record back through a separate InstallationRecord on
 * the same context to check status, id and token.
 */
package app.installations;

import static app.storage.InstallationRecord.RegistrationStatus.REGISTERED;
import static app.storage.InstallationRecord.RegistrationStatus.REGISTER_ERROR;
import static app.storage.InstallationRecord.RegistrationStatus.UNREGISTERED;
import static org.junit.Assert.*;

import app.core.CoreApp;
import app.storage.InstallationRecord;
import app.storage.StoredInstallation;
import installations.server.InstallationsServer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallationRegistrationTest {
  private CoreApp app;
  private InstallationsService service;
  private int told;

  @Before
  public void setUp() {
    app = new CoreApp(RuntimeEnvironment.getApplication());
    service = new InstallationsService(app, new InstallationsServer(), Runnable::run);
    service.listeners.add(() -> told++);
  }

  /**
   * The future is added before job.run so the job can settle it; with the inline executor it is
   * already settled on return unless the job leaves it waiting.
   */
  private CompletableFuture<TokenResult> sync(Runnable job) {
    CompletableFuture<TokenResult> result = new CompletableFuture<>();
    service.waiting.add(result);
    job.run();
    return result;
  }

  private StoredInstallation stored() {
    // A new InstallationRecord on each call reads what was persisted, not what the service holds
    // in memory.
    return new InstallationRecord(app.context).read();
  }

  @Test
  public void registersUnregisteredInstallation() {
    // Unregistered record with id "local" and no token; registering has to replace that id with
    // the server's.
    service.store.write(new StoredInstallation("local", UNREGISTERED, null, 0, 0));
    CompletableFuture<TokenResult> result = sync(new DeferredActionRunnable(0, service));
    StoredInstallation s = stored();
    assertEquals(REGISTERED, s.status);
    assertNotEquals("local", s.id);
    assertEquals(s.id, service.cachedId);
    assertEquals(1, told);
    // The new token must outlast now plus MARGIN_MILLIS, so it is not already due for a refresh.
    assertTrue(s.tokenExpirationTimestamp > System.currentTimeMillis() + TokenPolicy.MARGIN_MILLIS);
    assertEquals(new InstallationTokenResult(s.token, s.tokenExpirationTimestamp, s.tokenCreationTimestamp),
        result.getNow(null));
  }

  @Test
  public void freshInstallIsStoredUnregisteredWithOneNewIdThenRegistered() {
    // With nothing stored, a read creates an unregistered record, and a second read gives the same
    // id, so the id is made once and kept.
    StoredInstallation fresh = stored();
    assertEquals(UNREGISTERED, fresh.status);
    assertEquals(fresh.id, stored().id);
    new DeferredActionRunnable(0, service).run();
    assertEquals(REGISTERED, stored().status);
  }

  @Test
  public void refreshesOnlyAnExpiringTokenAndKeepsTheId() {
    service.store.write(new StoredInstallation("local", UNREGISTERED, null, 0, 0));
    new MultiActionRunnable(0, service).run();
    StoredInstallation registered = stored();
    // The token is still fresh, so this run must not refresh it: the waiting future stays undone
    // and the stored token is unchanged.
    CompletableFuture<TokenResult> result = sync(new MultiActionRunnable(0, service));
    assertFalse(result.isDone());
    assertEquals(registered.token, stored().token);

    // Expiration 0 with creation 1 marks the token expired, so the next run refreshes it. The
    // refresh keeps the id and completes the future left waiting above, but told stays 1 from the
    // registration.
    service.store.write(new StoredInstallation(registered.id, REGISTERED, registered.token, 0, 1));
    new MultiActionRunnable(0, service).run();
    StoredInstallation refreshed = stored();
    assertEquals(registered.id, refreshed.id);
    assertNotEquals(registered.token, refreshed.token);
    assertTrue(refreshed.tokenExpirationTimestamp > System.currentTimeMillis());
    assertEquals(refreshed.token, result.getNow(null).getToken());
    assertEquals(1, told);
  }

  @Test
  public void refusedRequestsAreReportedAsFailures() {
    // A one-space id is refused by the server: status becomes REGISTER_ERROR, the future fails, no
    // id is cached and listeners are not told.
    service.store.write(new StoredInstallation(" ", UNREGISTERED, null, 0, 0));
    CompletableFuture<TokenResult> result = sync(new DeferredActionRunnable(0, service));
    assertEquals(REGISTER_ERROR, stored().status);
    assertFailed(result);
    assertNull(service.cachedId);
    assertEquals(0, told);

    // A refresh the server refuses writes nothing.
    service.store.write(new StoredInstallation("other", REGISTERED, "stale", 0, 1));
    assertFailed(sync(new DeferredActionRunnable(0, service)));
    assertEquals("stale", stored().token);

    // After app.delete, running the service must throw IllegalStateException.
    app.delete();
    assertThrows(IllegalStateException.class, () -> new DeferredActionRunnable(0, service).run());
  }

  private static void assertFailed(CompletableFuture<TokenResult> result) {
    // A zero timeout makes get throw TimeoutException if the future is still pending, which fails
    // this check, so it also proves the future was settled.
    ExecutionException e = assertThrows(ExecutionException.class, () -> result.get(0, TimeUnit.SECONDS));
    assertTrue(e.getCause() instanceof InstallationException);
  }

  @Test
  public void tokenResultEqualsAnyTokenResultWithTheSameValues() {
    // Equality goes by the three values, not by class: an anonymous TokenResult with "t", 20 and
    // 10 is equal, while creation 11 is not.
    InstallationTokenResult result = new InstallationTokenResult("t", 20, 10);
    TokenResult same = new TokenResult() {
      public String getToken() { return "t"; }
      public long getExpirationTimestamp() { return 20; }
      public long getCreationTimestamp() { return 10; }
    };
    assertEquals(result, same);
    assertNotEquals(result, new InstallationTokenResult("t", 20, 11));
    assertEquals("InstallationTokenResult{token=t, tokenExpirationTimestamp=20, tokenCreationTimestamp=10}",
        result.toString());
  }
}
