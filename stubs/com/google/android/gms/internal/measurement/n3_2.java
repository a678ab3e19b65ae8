// Stand-in for the measurement library's protobuf size helper: the bytes an int takes as an unsigned varint.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static int f(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
