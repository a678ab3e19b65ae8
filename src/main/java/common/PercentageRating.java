/*
 * The no-argument form passes -1, the unrated marker; any other float is stored unchecked.
 */
package common;

public final class PercentageRating extends Rating {
    /** -1 when unrated. */
    public final float percent;

    /** Unrated. */
    public PercentageRating() {
        this(-1.0f);
    }

    public PercentageRating(float percent) {
        this.percent = percent;
    }
}
