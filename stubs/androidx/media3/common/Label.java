// Stand-in for media3's Label: a language and its text, round-trips a Bundle.
package androidx.media3.common;

import android.os.Bundle;

public final class Label {
    public final String language;
    public final String value;

    /**
     * Keeps the language as given, where media3's Label normalizes the language code.
     */
    public Label(String language, String value) {
        this.language = language;
        this.value = value;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("0", language);
        bundle.putString("1", value);
        return bundle;
    }

    public static Label fromBundle(Bundle bundle) {
        return new Label(bundle.getString("0"), bundle.getString("1"));
    }
}
