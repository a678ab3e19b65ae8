/*
 * Runs HostActivity under Robolectric, calls two routes straight through its engine with a null
 * message, prints each reply, then presses back and reports whether the activity is finishing.
 */
import app.activity.HostActivity;

import channel.ToggleMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Launches the app, sends two messages as the Dart side would, prints the replies, presses back.
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The reply is read as a list whose first item is a ToggleMessage; a reply of any other
        // shape fails the cast inside the callback.
        activity.engine.send("WakelockApi.isEnabled", null, r -> System.out.println("screen kept on: " + ((ToggleMessage) ((List) r).get(0)).enabled));
        activity.engine.send("PathProviderApi.getTemporaryPath", null, r -> System.out.println("temporary path: " + r));
        activity.onBackPressed();
        System.out.println("finished after back: " + activity.isFinishing());
    }
}
