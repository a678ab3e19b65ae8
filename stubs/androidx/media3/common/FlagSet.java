// Stand-in for media3's FlagSet: a set of int flags.
package androidx.media3.common;

import java.util.BitSet;

public final class FlagSet {
    private final BitSet flags = new BitSet();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            this.flags.set(flag);
        }
    }

    public boolean contains(int flag) {
        // A negative flag makes BitSet throw IndexOutOfBoundsException here, where media3's
        // FlagSet, backed by SparseBooleanArray, returns false.
        return flags.get(flag);
    }
}
