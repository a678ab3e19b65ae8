// Stand-in for url_launcher_android's plugin: asks the package manager and starts the view intent; no in-app web view to close.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UrlLauncherPlugin implements Messages.UrlLauncherApi {
    private final Activity activity;

    public UrlLauncherPlugin(Activity activity) {
        this.activity = activity;
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public Boolean canLaunchUrl(String url) {
        return view(url).resolveActivity(activity.getPackageManager()) != null;
    }

    public Boolean launchUrl(String url) {
        activity.startActivity(view(url));
        return true;
    }

    public Boolean supportsCustomTabs() {
        return !activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0).isEmpty();
    }

    /**
     * Does nothing here, unlike url_launcher_android, which closes the web view it opened in the
     * app.
     */
    public Void closeWebView() {
        return null;
    }
}
