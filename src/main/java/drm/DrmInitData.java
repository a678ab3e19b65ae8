/*
 * Parcelable pairing of a scheme type string with its initialization bytes, so both can cross a
 * Parcel together.
 */
package drm;

import android.os.Parcel;
import android.os.Parcelable;

/** The DRM scheme of a format and the data that initializes it. */
public final class DrmInitData implements Parcelable {
    public static final Creator<DrmInitData> CREATOR = new Creator<DrmInitData>() {
        @Override
        public DrmInitData createFromParcel(Parcel in) {
            // Reads the string, then the byte array, in the order writeToParcel writes them;
            // changing the order on one side alone corrupts unparcelling.
            return new DrmInitData(in.readString(), in.createByteArray());
        }

        @Override
        public DrmInitData[] newArray(int size) {
            return new DrmInitData[size];
        }
    };

    public final String schemeType;
    public final byte[] data;

    public DrmInitData(String schemeType, byte[] data) {
        this.schemeType = schemeType;
        this.data = data;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeType);
        dest.writeByteArray(data);
    }
}
