/*
 * Collects AppUpdateResult values from a flow and reacts to each one on behalf of
 * AppUpdateManager. Variant 0 only shows the restart snackbar for a finished download. The other
 * variant logs analytics for available and unavailable updates, starts the flexible update flow
 * when Play allows it and shows the same snackbar after a download. For an update in progress it
 * only reads the install status. emit completes without suspending and returns Unit.
 */
package app.ui.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.ktx.AppUpdateResult;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import runtime.KotlinIntrinsics;

import analytics.Analytics;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateEventHandler implements FlowCollector {
    // 0: only shows the downloaded snackbar, otherwise handles every update status
    public final int variant;
    public final AppUpdateManager manager;

    public UpdateEventHandler(AppUpdateManager appUpdateManager, int variant) {
        this.variant = variant;
        this.manager = appUpdateManager;
    }

    /**
     * Results that match none of the branches are ignored, and the cast to AppUpdateResult throws
     * for any other element type.
     */
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                AppUpdateResult updateStatus = (AppUpdateResult) obj;
                if (updateStatus instanceof AppUpdateResult.Downloaded) {
                    AppUpdateManager.showUpdateDownloadedSnackbar(this.manager, (AppUpdateResult.Downloaded) updateStatus);
                }
                return Unit.INSTANCE;
            default:
                AppUpdateResult status = (AppUpdateResult) obj;
                boolean isAvailable = status instanceof AppUpdateResult.Available;
                AppUpdateManager appUpdateManager = this.manager;
                Analytics analytics = appUpdateManager.analytics;
                if (isAvailable) {
                    AppUpdateResult.Available updateAvailable = (AppUpdateResult.Available) status;
                    AppUpdateInfo appUpdateInfo = updateAvailable.getUpdateInfo();
                    // getClass() throws NullPointerException if getUpdateInfo returned null.
                    appUpdateInfo.getClass();
                    // Both required-property bits are set (1 | 2 = 3), so the exception below is
                    // not reached. If a bit were clear, the message would list the missing
                    // property name.
                    byte flags = (byte) (0 | 1);
                    byte allFlags = (byte) (flags | 2);
                    if (allFlags != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((flags & 1) == 0) {
                            sb.append(" appUpdateType");
                        }
                        if ((allFlags & 2) == 0) {
                            sb.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                    }
                    // Only when Play reports that a flexible update is allowed does it log and
                    // start the flow; otherwise an available update passes with no event.
                    boolean flexibleIntent = appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                    if (flexibleIntent) {
                        Analytics.logEvent(analytics, "flex_update_available", null, null, 6);
                        Activity activity = appUpdateManager.activity;
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        byte optionFlags = (byte) ((byte) (0 | 1) | 2);
                        if (optionFlags != 3) {
                            StringBuilder sb = new StringBuilder();
                            if ((optionFlags & 1) == 0) {
                                sb.append(" appUpdateType");
                            }
                            if ((optionFlags & 2) == 0) {
                                sb.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                        }
                        AppUpdateInfo updateInfo = updateAvailable.getUpdateInfo();
                        if (updateInfo != null) {
                            try {
                                // Play launches its flexible update UI from the activity, and the
                                // result returns to that activity's onActivityResult with request
                                // code 117.
                                appUpdateManager.appUpdateManager.startUpdateFlowForResult(updateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 117);
                            } catch (IntentSender.SendIntentException e) {
                                // A failed intent send is rethrown unchecked, so it propagates out
                                // of emit into the collecting coroutine.
                                throw sneakyThrow(e);
                            }
                        }
                    }
                } else if (status instanceof AppUpdateResult.Downloaded) {
                    AppUpdateManager.showUpdateDownloadedSnackbar(appUpdateManager, (AppUpdateResult.Downloaded) status);
                } else if (status instanceof AppUpdateResult.InProgress) {
                    int i = ((AppUpdateResult.InProgress) status).getInstallState().installStatus();
                    // Only builds a message from the install status code; nothing is logged or
                    // shown while a download is running.
                    KotlinIntrinsics.checkNotNullParameter("message", "update InProgress: ".concat(String.valueOf(i)));
                } else if (status instanceof AppUpdateResult.NotAvailable) {
                    Analytics.logEvent(analytics, "flex_update_not_available", null, null, 6);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original checked exception is thrown unchanged and
        // the declared RuntimeException is never returned. The throw at the call site only marks
        // that branch as ending.
        throw (T) thrown;
    }
}
