// Stand-in for the FLAC extension's extractor: no decoding, it keeps its flags.
package com.google.android.exoplayer2.ext.flac;

import app.extractor.Extractor;

public final class FlacExtractor implements Extractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
