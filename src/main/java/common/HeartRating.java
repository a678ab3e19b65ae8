/*
 * Either unrated, or rated heart or not; isHeart stays false when unrated, so read rated first.
 */
package common;

public final class HeartRating extends Rating {
    public final boolean rated;
    public final boolean isHeart;

    /** Unrated. */
    public HeartRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }
}
