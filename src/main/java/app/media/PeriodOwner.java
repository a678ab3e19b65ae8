/*
 * callback is a method reference to continuing.add, so each requestContinue appends the period,
 * and a period that asks twice is listed twice.
 */
package app.media;

import java.util.ArrayList;

// Owns loadable periods; a period asks it through its Callback to continue loading.
public final class PeriodOwner {
    public interface Callback {
        void requestContinue(LoadablePeriod period);
    }

    // The periods that asked to continue, in order, until the owner loads them further.
    public final ArrayList<LoadablePeriod> continuing = new ArrayList<>();
    public final Callback callback = continuing::add;
}
