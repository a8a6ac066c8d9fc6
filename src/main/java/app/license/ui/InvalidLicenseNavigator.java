package app.license.ui;

import android.app.Activity;

/**
 * Navigator of the invalid-licence screen: the activity and the store link (AppConfig.storeUrl)
 * that "get pro" opens (app.home.ActionHandler 1); retry restarts the launcher (ActionHandler 2).
 */
public final class InvalidLicenseNavigator {
    public final Activity activity;
    public final String link;

    public InvalidLicenseNavigator(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }
}
