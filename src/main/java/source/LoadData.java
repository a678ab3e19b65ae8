/*
 * Immutable pair of ints set once by the constructor; the tests pass it as onLoadError's argument.
 */
package source;

/** What a load was for: its data type and track type. */
public final class LoadData {
    public final int dataType;
    public final int trackType;

    public LoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
