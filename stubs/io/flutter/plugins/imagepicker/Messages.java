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

        /**
         * Message arguments are ignored here; the plugin's real pick calls take source and options
         * arguments.
         */
        static void handlePickImages(ImagePickerApi api, Object message, Reply reply) { respond(message, reply, args -> api.pickImages()); }
        static void handlePickVideos(ImagePickerApi api, Object message, Reply reply) { respond(message, reply, args -> api.pickVideos()); }
        static void handleRetrieveLostResults(ImagePickerApi api, Object message, Reply reply) { respond(message, reply, args -> api.retrieveLostResults()); }
    }
}
