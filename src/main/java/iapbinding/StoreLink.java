package iapbinding;

import android.app.Activity;

/**
 * The plus-version screen's navigator: its activity and the package name of the paid app whose
 * store page the button opens.
 */
public final class StoreLink {
    public final Activity activity;
    public final String paidVersionPackage;

    public StoreLink(Activity activity, String paidVersionPackage) {
        this.activity = activity;
        this.paidVersionPackage = paidVersionPackage;
    }
}
