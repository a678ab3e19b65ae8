/*
 * Value key naming a backend, its extra bytes and its priority, compared by content so equal
 * contexts match in maps and give the same job id.
 */
package runtime;

import java.util.Arrays;
import java.util.Objects;

import transport.Destination;
import transport.Priority;

/**
 * A backend with its extras and priority: the destination of stored events.
 */
public final class TransportContext implements Destination {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext context = (TransportContext) other;
        // Arrays.equals compares extras by content, with two nulls equal; a null backendName makes
        // this throw.
        return this.backendName.equals(context.backendName) && Arrays.equals(this.extras, context.extras) && this.priority == context.priority;
    }

    @Override
    public int hashCode() {
        // Content hash of extras and the priority ordinal keep the result equal across processes
        // for equal contexts, which WorkScheduler needs since it uses this as the job id.
        return Objects.hash(this.backendName, Arrays.hashCode(this.extras), this.priority.ordinal());
    }
}
