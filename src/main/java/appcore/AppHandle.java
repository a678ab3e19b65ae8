/*
 * Names an app instance and derives its storage key from name and app id.
 */
package appcore;

/** An app instance, by name and app id. */
public final class AppHandle {
    public final String name;
    public final String appId;

    public AppHandle(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    /** The key that tells this app's stored data apart from other apps'. */
    public String getKey() {
        // For example name "a" and id "b" give "a+b"; a null part appears as "null".
        return name + "+" + appId;
    }
}
