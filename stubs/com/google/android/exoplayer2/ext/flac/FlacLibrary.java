// Stand-in for the FLAC extension's native library: no native library is here, so it is available only when set.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
    public static boolean available;

    public static boolean isAvailable() {
        return available;
    }
}
