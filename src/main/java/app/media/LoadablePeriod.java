/*
 * update only counts its calls in updates; released and callback are plain fields kept for others
 * to read.
 */
package app.media;

// A period of media that loads in steps; once released it no longer asks to continue.
public final class LoadablePeriod {
    public final PeriodOwner.Callback callback;
    public boolean released;
    public int updates;

    public LoadablePeriod(PeriodOwner.Callback callback) {
        this.callback = callback;
    }

    public void update() {
        updates++;
    }
}
