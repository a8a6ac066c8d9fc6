/*
 * Holds the activity and the package name of the paid variant, with no further logic; the
 * constructor rejects a null for either argument before storing it.
 */
package ads;

import runtime.KotlinIntrinsics;

import android.app.Activity;

public final class PaidVersionInfo {
    public final Activity activity;
    public final String paidVersionPackage;

    public PaidVersionInfo(Activity activity, String paidVersionPackage) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        KotlinIntrinsics.checkNotNullParameter("paidVersionPackage", paidVersionPackage);
        this.activity = activity;
        this.paidVersionPackage = paidVersionPackage;
    }
}
