package app.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.android.material.snackbar.SnackbarContentLayout;

import runtime.KotlinIntrinsics;

import appupdate.UpdateDownloaded;

import app.ui.handlers.MultiActionClickListener;

import snackbars.AnchorListener;
import snackbars.Snackbar;

import analytics.Analytics;

import logging.EventLogger;

import ui.ActivityContext;

import updates.UpdateComponent;
import updates.UpdateManager;
import updates.UpdateManagerArgs;
import updates.UpdateManagerFactory;

/**
 * Owns the update manager for one activity and shows the snackbar once an update is downloaded
 */
public final class AppUpdateManager
{
    public final ActivityContext activity;
    public final Analytics analytics;
    public final UpdateManager appUpdateManager;

    public AppUpdateManager(ActivityContext activity, Analytics analytics)
    {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        Context context = activity;
        this.activity = activity;
        this.analytics = analytics;
        UpdateComponent component;
        // The update component is created once and shared
        synchronized (UpdateManagerFactory.class) {
            // The lock keeps two constructors running at once from creating separate components
            if (UpdateManagerFactory.component == null) {
                Context applicationContext;
                // The component is stored statically, so the application context is preferred. The
                // activity is used only when that returns null.
                UpdateManagerArgs args = new UpdateManagerArgs((applicationContext = activity.getApplicationContext()) != null ? applicationContext
                        : context);
                UpdateManagerFactory.component = new UpdateComponent(args);
            }
            component = UpdateManagerFactory.component;
        }
        // The provider result must be non-null or the check below throws
        UpdateManager create = (UpdateManager) component.provider.get();
        KotlinIntrinsics.checkNotNullExpressionValue("create(...)", create);
        this.appUpdateManager = create;
    }

    public static final void showUpdateDownloadedSnackbar(AppUpdateManager appUpdateManager, UpdateDownloaded updateDownloaded)
    {
        Analytics analytics = appUpdateManager.analytics;
        AnchorListener anchorListener = null;
        EventLogger.logEvent(analytics, "flex_update_downloaded", null, null, 6);
        ActivityContext activity = appUpdateManager.activity;
        View findViewById = activity.findViewById(android.R.id.content);
        // Shown over the root content view
        Snackbar make = Snackbar.make(findViewById, findViewById.getResources().getText(2131886542), -2);
        MultiActionClickListener onClickListener = new MultiActionClickListener(appUpdateManager, 2, updateDownloaded);
        CharSequence actionText = make.context.getText(2131886131);
        Button actionView = ((SnackbarContentLayout) make.view.getChildAt(0)).getActionView();
        // An empty action text hides the button and clears its listener, so hasAction always
        // matches the button's visibility
        if (!TextUtils.isEmpty(actionText)) {
            make.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(actionText);
            actionView.setOnClickListener(new MultiActionClickListener(make, 1, onClickListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            make.hasAction = false;
        }
        // Keep the snackbar above the anchor view when it exists
        View anchorView = activity.findViewById(2131296338);
        AnchorListener previousAnchor = make.anchor;
        if (previousAnchor != null) {
            previousAnchor.detach();
        }
        // With no anchor view, anchor ends up null. A global layout listener is added now only if
        // the view is already attached; the attach-state listener is registered in both cases.
        if (anchorView != null) {
            anchorListener = new AnchorListener(make, anchorView);
            if (anchorView.isAttachedToWindow()) {
                anchorView.getViewTreeObserver().addOnGlobalLayoutListener(anchorListener);
            }
            anchorView.addOnAttachStateChangeListener(anchorListener);
        }
        make.anchor = anchorListener;
        make.show();
    }
}
