/*
 * Serves several roles from one variant and target. They are a guarded store load or scheduling
 * pass, an MP4 track transform, a registration-response parser, an allocator-based instance
 * constructor and a metadata listener event. Two Flutter channel handlers, a FLAC seek converter
 * and a download-requirements listener share the same pair. Only execute and onMessage branch on
 * the variant; every other method casts the target to its own type. The parser turns a response
 * bundle into a string, or into an IOException whose message names the failure.
 */
package app.dispatch;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.pathprovider.Messages;

import java.io.IOException;

public final class RequestDispatcher implements InstanceConstructor, ListenerSet.Event, RequirementsWatcher.Listener, BinarySearchSeeker.SeekTimestampConverter, functional.Transform, tasks.ResultMapper, BasicMessageChannel.MessageHandler, synchronization.Guard.CriticalSection {
    public final int variant;
    public final Object target;

    public RequestDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // synchronization.Guard.CriticalSection
    public final Object execute() {
        // Variant 8 loads from the metrics store; every other variant runs the scheduling pass.
        switch (this.variant) {
            case 8:
                return ((eventstore.MetricsStore) this.target).load();
            default:
                scheduling.WorkInitializer initializer = (scheduling.WorkInitializer) this.target;
                // Each active destination is passed to the scheduler with the argument 1; an empty
                // set schedules nothing, and the pass returns null because it produces no value.
                for (transport.Destination destination : initializer.store.activeContexts()) {
                    initializer.scheduler.schedule(destination, 1);
                }
                return null;
        }
    }

    @Override // functional.Transform
    public final Object apply(Object obj) {
        // Forwards each track to the extractor's modifyTrack and returns whatever that yields.
        return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) obj);
    }

    @Override // tasks.ResultMapper
    public final Object map(tasks.PendingTask task) throws IOException {
        ((com.google.firebase.messaging.RegistrationRpc) this.target).getClass();
        Bundle bundle = (Bundle) task.getResult();
        // A null bundle means no response arrived, and it is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Checks registration_id first, then unregistered; the first non-null value is returned as
        // is. For example, a bundle holding only unregistered="x" returns "x".
        String result = bundle.getString("registration_id");
        if (result == null) {
            result = bundle.getString("unregistered");
            if (result == null) {
                String error = bundle.getString("error");
                // With neither key present, the error field decides. "RST" becomes
                // INSTANCE_ID_RESET, and any other non-null error is used as the message. A bundle
                // with none of the three keys is logged with a stack trace and reported as
                // SERVICE_NOT_AVAILABLE.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return result;
    }

    @Override // app.dispatch.InstanceConstructor
    public final Object construct() {
        Class cls = (Class) this.target;
        try {
            // Any exception from allocation is wrapped with a message naming the class and the
            // usual remedies.
            return Allocator.INSTANCE.allocate(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Ignores the variant and always reports the stored metadata to the listener.
        SimpleBasePlayer.notifyMediaMetadataChanged((MediaMetadata) this.target, (Player.Listener) obj);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Variant 6 goes to Firebase initializeApp; any other variant goes to the application
        // support path handler.
        switch (this.variant) {
            case 6:
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.handleInitializeApp((GeneratedAndroidFirebaseCore.FirebaseCoreHostApi) this.target, obj, reply);
                return;
            default:
                Messages.PathProviderApi.handleGetApplicationSupportPath((Messages.PathProviderApi) this.target, obj, reply);
                return;
        }
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        // The stream metadata maps a time in microseconds to a FLAC sample number.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // Forwards the watcher and its bitmask of unmet requirements to the download manager.
        DownloadManager.onRequirementsStateChanged((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }
}
