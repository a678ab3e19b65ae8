// Stand-in for media3's MediaItem: only its SubtitleConfiguration, whose fields it writes to a Bundle.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

public final class MediaItem {
    public static final class SubtitleConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final int selectionFlags;
        public final int roleFlags;
        public final String label;

        public SubtitleConfiguration(Uri uri, String mimeType, String language, int selectionFlags, int roleFlags, String label) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.language = language;
            this.selectionFlags = selectionFlags;
            this.roleFlags = roleFlags;
            this.label = label;
        }

        /**
         * Puts every field, null strings and zero flags too; media3 leaves out null and zero
         * values.
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("0", uri);
            bundle.putString("1", mimeType);
            bundle.putString("2", language);
            bundle.putInt("3", selectionFlags);
            bundle.putInt("4", roleFlags);
            bundle.putString("5", label);
            return bundle;
        }
    }
}
