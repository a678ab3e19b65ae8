// Stand-in for media3's RandomTrackSelection: picks one of the definition's tracks at random.
package androidx.media3.exoplayer.trackselection;

import java.util.Random;

public final class RandomTrackSelection implements ExoTrackSelection {
    public final ExoTrackSelection.Definition definition;
    public final int selectedIndex;

    RandomTrackSelection(ExoTrackSelection.Definition definition, int selectedIndex) {
        this.definition = definition;
        this.selectedIndex = selectedIndex;
    }

    public static final class Factory {
        private final Random random;

        public Factory(long seed) {
            this.random = new Random(seed);
        }

        public static ExoTrackSelection createTrackSelection(Factory factory, ExoTrackSelection.Definition definition) {
            // The index is drawn once here; media3's RandomTrackSelection draws a new index on
            // each selection update.
            return new RandomTrackSelection(definition, factory.random.nextInt(definition.tracks.length));
        }
    }
}
