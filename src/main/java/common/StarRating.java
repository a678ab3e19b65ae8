/*
 * A star rating out of maxStars; the one-argument constructor marks it unrated with -1, and
 * neither value is range-checked.
 */
package common;

public final class StarRating extends Rating {
    public final int maxStars;
    /** -1 when unrated. */
    public final float starRating;

    /** Unrated. */
    public StarRating(int maxStars) {
        this(maxStars, -1.0f);
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
