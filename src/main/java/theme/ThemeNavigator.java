package theme;

import android.app.Activity;

import runtime.KotlinIntrinsics;

/**
 * Pairs the theme screen with the package name of the paid version, whose store page the plus
 * button opens (same shape as ads.PaidVersionInfo).
 */
public final class ThemeNavigator {
    public final Activity activity;
    public final String paidVersionPackage;

    public ThemeNavigator(Activity activity, String paidVersionPackage) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        KotlinIntrinsics.checkNotNullParameter("paidVersionPackage", paidVersionPackage);
        this.activity = activity;
        this.paidVersionPackage = paidVersionPackage;
    }
}
