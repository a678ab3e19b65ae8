// Stand-in for path_provider_android's plugin: answers with the context's own directories.
package io.flutter.plugins.pathprovider;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PathProviderPlugin implements Messages.PathProviderApi {
    private final Context context;

    public PathProviderPlugin(Context context) {
        this.context = context;
    }

    public String getTemporaryPath() {
        return context.getCacheDir().getPath();
    }

    public String getApplicationSupportPath() {
        return context.getFilesDir().getPath();
    }

    public String getApplicationDocumentsPath() {
        return context.getDir("flutter", Context.MODE_PRIVATE).getPath();
    }

    public String getExternalStoragePath() {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getPath();
    }

    public List<String> getExternalStoragePaths(String type) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(type)) {
            if (dir != null) {
                paths.add(dir.getPath());
            }
        }
        return paths;
    }
}
