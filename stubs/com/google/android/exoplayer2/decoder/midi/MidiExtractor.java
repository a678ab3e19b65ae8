// Stand-in for the MIDI extension's extractor: no decoding.
package com.google.android.exoplayer2.decoder.midi;

import app.extractor.Extractor;

public final class MidiExtractor implements Extractor {
}
