/*
 * Wraps the Play Core app update manager together with the host activity and analytics, and shows
 * the prompt once a flexible update has finished downloading. UpdateEventHandler reads these
 * fields and calls the static snackbar method as update results arrive.
 */
package app.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.ktx.AppUpdateResult;

import com.ixvivia.goldenhour.R;
import runtime.KotlinIntrinsics;

import app.ui.handlers.MultiActionClickListener;

import analytics.Analytics;

public final class AppUpdateManager
{
    public final AppCompatActivity activity;
    public final Analytics analytics;
    public final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;

    /**
     * The Play update manager comes from the graph (the Play Store is absent here, so it hands out
     * app-update's FakeAppUpdateManager).
     */
    public AppUpdateManager(AppCompatActivity activity, Analytics analytics, com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager)
    {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        Context context = activity;
        this.activity = activity;
        this.analytics = analytics;
        com.google.android.play.core.appupdate.AppUpdateManager create = appUpdateManager;
        // Throws if the injected Play manager is null, so appUpdateManager is always non-null
        // after construction. Activity is checked as well, but analytics is stored without a
        // check.
        KotlinIntrinsics.checkNotNullExpressionValue("create(...)", create);
        this.appUpdateManager = create;
    }

    /**
     * Static and given the manager explicitly so the flow collectors can call it. It logs
     * flex_update_downloaded, then shows an indefinite snackbar over the activity's content view.
     * The snackbar stays until it is dismissed or its restart action is tapped, and the action
     * listener receives this manager and the downloaded result.
     */
    public static final void showUpdateDownloadedSnackbar(AppUpdateManager appUpdateManager, AppUpdateResult.Downloaded updateDownloaded)
    {
        Analytics analytics = appUpdateManager.analytics;
        Analytics.logEvent(analytics, "flex_update_downloaded", null, null, 6);
        AppCompatActivity activity = appUpdateManager.activity;
        View findViewById = activity.findViewById(android.R.id.content);
        Snackbar make = Snackbar.make(findViewById, findViewById.getResources().getText(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        MultiActionClickListener onClickListener = new MultiActionClickListener(appUpdateManager, 2, updateDownloaded);
        make.setAction(R.string.update_restart, onClickListener);
        // Keep the snackbar above the anchor view when it exists
        View anchorView = activity.findViewById(R.id.main_banner_container);
        if (anchorView != null) {
            make.setAnchorView(anchorView);
        }
        make.show();
    }
}
