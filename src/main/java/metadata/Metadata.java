/*
 * Parcelable wrapper around an array of Parcelable entries, written and read back as one array.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

/** Timed metadata of a format: its entries, each a Parcelable. */
public final class Metadata implements Parcelable {
    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            // Entries are rebuilt with this class's loader, so their classes must be visible to
            // it; the result is a plain Parcelable[].
            return new Metadata(in.readParcelableArray(Metadata.class.getClassLoader()));
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public final Parcelable[] entries;

    public Metadata(Parcelable... entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to each entry's writeToParcel.
        dest.writeParcelableArray(entries, flags);
    }
}
