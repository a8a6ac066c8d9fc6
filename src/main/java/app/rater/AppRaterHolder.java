package app.rater;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogButtonListener;
import app.ui.main.MainPresenterImpl;
import app.ui.main.RateDialogClickListener;

/**
 * The app rater of the main screen (activity binding): counts launches in
 * "com.ixvivia.apprater.preferences" and, after enough launches and days, asks for a rating.
 * The dialog's answers go through DialogButtonListener (1 rate: opens the store; 2 later: restarts
 * the counting; 3 no thanks: never again) and then RateDialogClickListener (2 rate, 1 later,
 * 0 cancel), which logs them.
 */
public final class AppRaterHolder {
    public static final String PREFERENCES = "com.ixvivia.apprater.preferences";
    public static final int LAUNCHES_UNTIL_PROMPT = 7;
    public static final long DAYS_UNTIL_PROMPT = 3;

    public final Activity activity;

    public AppRaterHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Counts this launch; shows the rate dialog once the launch count and the days since the first
     * launch reach their limits, unless the user asked never to be asked again.
     *
     * @return whether the dialog is shown
     */
    public boolean onAppLaunched(MainPresenterImpl presenter) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (preferences.getBoolean("do_not_show_again", false)) {
            return false;
        }
        int launchCount = preferences.getInt("launch_count", 0) + 1;
        long firstLaunch = preferences.getLong("first_launch_date", 0L);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("launch_count", launchCount);
        if (firstLaunch == 0L) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("first_launch_date", firstLaunch);
        }
        editor.apply();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
            showRateDialog(presenter);
            return true;
        }
        return false;
    }

    public AlertDialog showRateDialog(MainPresenterImpl presenter) {
        return new AlertDialog.Builder(activity)
                .setTitle(com.ixvivia.goldenhour.R.string.rate_dialog_title)
                .setMessage(com.ixvivia.goldenhour.R.string.rate_dialog_message)
                .setPositiveButton(com.ixvivia.goldenhour.R.string.rate_dialog_rate,
                        new DialogButtonListener(activity, 1, new RateDialogClickListener(presenter, 2)))
                .setNeutralButton(com.ixvivia.goldenhour.R.string.rate_dialog_later,
                        new DialogButtonListener(activity, 2, new RateDialogClickListener(presenter, 1)))
                .setNegativeButton(com.ixvivia.goldenhour.R.string.rate_dialog_no_thanks,
                        new DialogButtonListener(activity, 3, new RateDialogClickListener(presenter, 0)))
                .show();
    }
}
