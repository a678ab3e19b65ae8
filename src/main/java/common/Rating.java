package common;

/** A user rating; each subclass is rated or unrated. */
public abstract class Rating implements Bundleable {
}
