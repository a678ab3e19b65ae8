package app.extractor;

/** A media container extractor; the optional extensions provide their own. */
public interface Extractor {
}
