/*
 * register and refreshToken each turn a server Grant into a new StoredInstallation and never
 * modify the record passed in. sync only queues the registration runnable on the executor. Callers
 * park CompletableFutures in waiting; reportSuccess or reportFailure completes every one of them
 * and empties the list. Both report methods synchronize on this instance, so two rounds of
 * completions never interleave.
 */
package app.installations;

import app.core.CoreApp;
import app.listeners.IdChangeListener;
import app.storage.InstallationRecord;
import app.storage.StoredInstallation;

import installations.server.InstallationsServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// Keeps this app's installation registered with the installations server and its token fresh.
public final class InstallationsService {
  // Covers the store across threads of this process; ProcessLock covers other processes.
  public static final Object lock = new Object();

  public final CoreApp app;
  public final InstallationRecord store;
  public final TokenPolicy tokenPolicy = new TokenPolicy();
  public final Collection<IdChangeListener> listeners = new ArrayList<>();
  // The id of the last REGISTERED result.
  public String cachedId;
  // Completed with the next token result, or the failure.
  public final List<CompletableFuture<TokenResult>> waiting = new ArrayList<>();
  private final InstallationsServer server;
  private final Executor executor;

  public InstallationsService(CoreApp app, InstallationsServer server, Executor executor) {
    this.app = app;
    this.store = new InstallationRecord(app.context);
    this.server = server;
    this.executor = executor;
  }

  public void sync() {
    executor.execute(new InstallationRegistrationRunnable(0, this));
  }

  // A registration the server refuses comes back as a REGISTER_ERROR record.
  public StoredInstallation register(StoredInstallation current) {
    // Sends the current id with the current time in milliseconds; a null grant means the server
    // refused.
    InstallationsServer.Grant grant = server.register(current.id, System.currentTimeMillis());
    if (grant == null) {
      // Keeps the old id but has no token and zero timestamps, so TokenPolicy always finds that it
      // needs a refresh, since 0 is at or below the current time plus the margin.
      return new StoredInstallation(current.id, InstallationRecord.RegistrationStatus.REGISTER_ERROR, null, 0, 0);
    }
    // The id from the grant replaces the current one, so the stored id can change here.
    return new StoredInstallation(grant.id, InstallationRecord.RegistrationStatus.REGISTERED, grant.token,
        grant.creationTimestamp, grant.expirationTimestamp);
  }

  public StoredInstallation refreshToken(StoredInstallation current) throws InstallationException {
    // Sends the stored id and token; a null grant becomes an InstallationException instead of a
    // record.
    InstallationsServer.Grant grant = server.refresh(current.id, current.token, System.currentTimeMillis());
    if (grant == null) {
      throw new InstallationException();
    }
    // The id and status carry over; only the token and its two timestamps change.
    return new StoredInstallation(current.id, current.status, grant.token, grant.creationTimestamp,
        grant.expirationTimestamp);
  }

  public synchronized void reportSuccess(StoredInstallation installation) {
    // One result object is shared by every waiter.
    TokenResult result = new InstallationTokenResult(installation.token, installation.tokenExpirationTimestamp,
        installation.tokenCreationTimestamp);
    for (CompletableFuture<TokenResult> future : waiting) {
      future.complete(result);
    }
    // Cleared so that each future completes only once; futures added later wait for the next
    // report.
    waiting.clear();
  }

  /**
   * Every future waiting now fails with the same exception, and the list is emptied just as on
   * success.
   */
  public synchronized void reportFailure(Exception e) {
    for (CompletableFuture<TokenResult> future : waiting) {
      future.completeExceptionally(e);
    }
    waiting.clear();
  }
}
