package app.common;

import java.util.BitSet;

/** A set of int flags. */
public final class FlagSet {
    private final BitSet flags = new BitSet();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            this.flags.set(flag);
        }
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
