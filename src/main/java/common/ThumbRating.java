/*
 * Thumbs up, thumbs down, or unrated; isThumbsUp is false when unrated, so read rated first.
 */
package common;

public final class ThumbRating extends Rating {
    public final boolean rated;
    public final boolean isThumbsUp;

    /** Unrated. */
    public ThumbRating() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
