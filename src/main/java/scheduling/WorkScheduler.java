/*
 * Turns a transport context into a JobScheduler job for the configured service. The context's
 * fields and the attempt number go into the job extras, and the job waits for any network. The job
 * id is the context's hashCode, so equal contexts always map to the same job.
 */
package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import runtime.TransportContext;
import transport.Destination;

/**
 * Schedules a context's upload on the platform's JobScheduler, run by the given job service.
 */
public final class WorkScheduler {
    public final Context context;
    public final ComponentName service;

    public WorkScheduler(Context context, ComponentName service) {
        this.context = context;
        this.service = service;
    }

    public void schedule(Destination destination, int attemptNumber) {
        // Only TransportContext destinations are accepted; any other Destination throws
        // ClassCastException.
        TransportContext transportContext = (TransportContext) destination;
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", transportContext.backendName);
        // Priority is stored as its ordinal, and PriorityMapping.valueOf turns it back.
        extras.putInt("priority", transportContext.priority.ordinal());
        extras.putInt("attemptNumber", attemptNumber);
        if (transportContext.extras != null) {
            // The bytes are stored as Base64 text because a PersistableBundle holds no byte
            // arrays; NO_WRAP avoids line breaks, and null extras leave the key absent.
            extras.putString("extras", Base64.encodeToString(transportContext.extras, Base64.NO_WRAP));
        }
        // One job id a context, so scheduling a context again replaces its job.
        JobInfo job = new JobInfo.Builder(transportContext.hashCode(), this.service).setExtras(extras).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();
        ((JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
