// Stand-in for Flutter's PlatformViewsController (a renderer part): runPosted counts the posted runs it got.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public int runs;

    public static void runPosted(PlatformViewsController controller) {
        controller.runs++;
    }
}
