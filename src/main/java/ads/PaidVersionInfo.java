package ads;

import Y7.h_2;

import android.app.Activity;

/**
 * Pairs the activity with the package name of the paid version of the app.
 */
public final class PaidVersionInfo {
    public final Activity activity;
    public final String paidVersionPackage;

    public PaidVersionInfo(Activity activity, String paidVersionPackage) {
        h_2.e("activity", activity);
        h_2.e("paidVersionPackage", paidVersionPackage);
        this.activity = activity;
        this.paidVersionPackage = paidVersionPackage;
    }
}
