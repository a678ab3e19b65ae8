package app.common;

/** The app's name for util.BundleUtil. */
public class BundleCollections extends util.BundleUtil {
}
