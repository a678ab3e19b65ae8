/*
 * Dispatches one of nine actions by selector, and most of them are single calls on the payload.
 * Case 0 does the real work: it reads the stored installation under a shared lock, then registers
 * it or refreshes its token outside the lock. It writes the result back under the same lock and
 * tells listeners when the id changed. It caches a registered id and finally reports success or
 * failure to the service.
 */
package app.installations;

import app.control.StateController;
import app.core.CoreApp;
import app.listeners.IdChangeListener;
import app.media.LoadablePeriod;
import app.storage.InstallationRecord;
import app.storage.StoredInstallation;

import android.text.TextUtils;

import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;

import java.io.IOException;
import java.util.Iterator;

// Runs one of several actions on the payload, chosen by the selector.
public final class InstallationRegistrationRunnable implements Runnable {
  public final int selector;

  public final Object payload;

  public InstallationRegistrationRunnable(int selector, Object payload) {
    this.selector = selector;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (selector) {
      case 0: {
        // Registers the stored installation or refreshes its token, then stores and publishes the result.
        InstallationsService service = (InstallationsService) payload;
        // The static lock, together with the ProcessLock, guards both the read and the later
        // write, so two runs of this task cannot interleave those store accesses.
        Object lock = InstallationsService.lock;
        StoredInstallation current;
        synchronized (lock) {
          CoreApp app = service.app;
          app.ensureActive();
          // If acquire returns null, the store is still read, just with nothing to release
          // afterwards.
          ProcessLock processLock = ProcessLock.acquire(app.context);
          try {
            current = service.store.read();
          } finally {
            if (processLock != null) {
              processLock.release();
            }
          }
        }
        StoredInstallation updated;
        try {
          // Unregistered records and ones that failed before go through full registration, and
          // every other status only gets a token refresh.
          if (current.getStatus() != InstallationRecord.RegistrationStatus.REGISTER_ERROR && current.getStatus() != InstallationRecord.RegistrationStatus.UNREGISTERED) {
            if (!service.tokenPolicy.needsRefresh(current)) {
              // When no refresh is due, the task ends here, so nothing is written, no listener is
              // told and no result is reported.
              return;
            }
            updated = service.refreshToken(current);
          } else {
            updated = service.register(current);
          }
        } catch (InstallationException e) {
          // On a failed network step the stored record is left unchanged.
          service.reportFailure(e);
          return;
        }
        synchronized (lock) {
          CoreApp app = service.app;
          app.ensureActive();
          ProcessLock processLock = ProcessLock.acquire(app.context);
          try {
            service.store.write(updated);
          } finally {
            if (processLock != null) {
              processLock.release();
            }
          }
        }
        synchronized (service) {
          // Listeners hear only of an id change; TextUtils.equals counts two null ids as equal, so
          // null to null does not notify.
          if (service.listeners.size() != 0 && !TextUtils.equals(current.id, updated.id)) {
            Iterator it = service.listeners.iterator();
            while (it.hasNext()) {
              ((IdChangeListener) it.next()).onIdChanged();
            }
          }
        }
        // The cached id moves only for a REGISTERED result, so a failed or pending result keeps
        // the last good id.
        if (updated.getStatus() == InstallationRecord.RegistrationStatus.REGISTERED) {
          String id = updated.id;
          synchronized (service) {
            service.cachedId = id;
          }
        }
        if (updated.getStatus() == InstallationRecord.RegistrationStatus.REGISTER_ERROR) {
          service.reportFailure(new InstallationException());
        } else {
          // NOT_GENERATED and ATTEMPT_MIGRATION mean no usable id was produced, so they are
          // reported as an IOException rather than as success.
          if (updated.getStatus() != InstallationRecord.RegistrationStatus.NOT_GENERATED && updated.getStatus() != InstallationRecord.RegistrationStatus.ATTEMPT_MIGRATION) {
            service.reportSuccess(updated);
          } else {
            service.reportFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
          }
        }
        return;
      }
      case 1:
        ((LoadablePeriod) payload).update();
        return;
      case 2:
        ((DashMediaSource) payload).loadManifest();
        return;
      case 3:
        ((MethodChannel.Result) payload).success(null);
        return;
      case 4:
        DefaultAudioSink.releaseAudioTrack((DefaultAudioSink) payload);
        return;
      case 5:
        androidx.media3.exoplayer.dash.DashMediaSource.loadManifest((androidx.media3.exoplayer.dash.DashMediaSource) payload);
        return;
      case 6:
        PreloadMediaSource.runPreloadStep((PreloadMediaSource) payload);
        return;
      case 7:
        PlatformViewsController.runPosted((PlatformViewsController) payload);
        return;
      // Selector 8 and any other unmatched value land here, treating the payload as a
      // StateController.
      default:
        ((StateController) payload).apply();
    }
  }
}
