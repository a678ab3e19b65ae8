// Stand-in for image_picker_android's plugin (a device): picks the files it holds and keeps the last pick.
package io.flutter.plugins.imagepicker;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerPlugin implements Messages.ImagePickerApi {
    public final List<String> images = new ArrayList<>();
    public final List<String> videos = new ArrayList<>();
    private List<String> last;

    public List<String> pickImages() {
        return last = new ArrayList<>(images);
    }

    public List<String> pickVideos() {
        return last = new ArrayList<>(videos);
    }

    public List<String> retrieveLostResults() {
        return last;
    }
}
