// Stand-in for image_picker_android's host API: each route calls the API.
package io.flutter.plugins.imagepicker;

import static io.flutter.plugin.common.BasicMessageChannel.respond;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.List;

public final class Messages {
    public interface ImagePickerApi {
        List<String> pickImages();
        List<String> pickVideos();
        List<String> retrieveLostResults();

        static void b(ImagePickerApi api, Object m, Reply r) { respond(m, r, x -> api.pickImages()); }
        static void c(ImagePickerApi api, Object m, Reply r) { respond(m, r, x -> api.pickVideos()); }
        static void d(ImagePickerApi api, Object m, Reply r) { respond(m, r, x -> api.retrieveLostResults()); }
    }
}
