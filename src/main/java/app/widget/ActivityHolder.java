/*
 * Carries the Activity the presenter uses to build its dialogs.
 */
package app.widget;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
