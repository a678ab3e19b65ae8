// Stand-in for Flutter's PlatformViewsController (a renderer part): b counts the posted runs it got.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public int runs;

    public static void b(PlatformViewsController controller) {
        controller.runs++;
    }
}
