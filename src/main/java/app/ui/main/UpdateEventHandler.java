package app.ui.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import appupdate.UpdateAvailable;
import appupdate.UpdateDownloaded;
import appupdate.UpdateInProgress;
import appupdate.UpdateNotAvailable;
import appupdate.UpdateStatus;

import stateflow.FlowCollector;

import coroutines.Continuation;

import core.Unit;

import runtime.KotlinIntrinsics;

import analytics.Analytics;

import logging.EventLogger;

import updates.AppUpdateInfo;

public final class UpdateEventHandler implements FlowCollector {
    // 0: only shows the downloaded snackbar, otherwise handles every update status
    public final int variant;
    public final AppUpdateManager manager;

    public UpdateEventHandler(AppUpdateManager appUpdateManager, int variant) {
        this.variant = variant;
        this.manager = appUpdateManager;
    }

    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Only UpdateDownloaded reacts here; every other status is ignored
                UpdateStatus updateStatus = (UpdateStatus) obj;
                if (updateStatus instanceof UpdateDownloaded) {
                    AppUpdateManager.showUpdateDownloadedSnackbar(this.manager, (UpdateDownloaded) updateStatus);
                }
                return Unit.INSTANCE;
            default:
                UpdateStatus status = (UpdateStatus) obj;
                boolean isAvailable = status instanceof UpdateAvailable;
                AppUpdateManager appUpdateManager = this.manager;
                PendingIntent pendingIntent = null;
                Analytics analytics = appUpdateManager.analytics;
                if (isAvailable) {
                    UpdateAvailable updateAvailable = (UpdateAvailable) status;
                    AppUpdateInfo appUpdateInfo = updateAvailable.info;
                    appUpdateInfo.getClass();
                    // Bit 1 stands for appUpdateType and bit 2 for allowAssetPackDeletion, and the
                    // exception names whichever bit is unset. Both are set here.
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
                    PendingIntent flexibleIntent = appUpdateInfo.flexibleIntent;
                    // The flexible flow starts only when the info carries a flexible intent.
                    // Without one, nothing is logged or launched.
                    if ((flexibleIntent != null ? flexibleIntent : null) != null) {
                        EventLogger.logEvent(analytics, "flex_update_available", null, null, 6);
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
                        updateAvailable.updateManager.getClass();
                        AppUpdateInfo updateInfo = updateAvailable.info;
                        if (updateInfo != null) {
                            PendingIntent updateIntent = updateInfo.flexibleIntent;
                            // launched is set before the intent starts, so the same info never
                            // opens the update flow twice
                            if ((updateIntent != null ? updateIntent : null) != null && !updateInfo.launched) {
                                updateInfo.launched = true;
                                if (updateIntent != null) {
                                    pendingIntent = updateIntent;
                                }
                                try {
                                    // The outcome comes back to the activity's onActivityResult
                                    // under request code 117
                                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 117, null, 0, 0, 0, null);
                                } catch (IntentSender.SendIntentException e) {
                                    // SendIntentException is checked; it is rethrown unchanged
                                    // without being declared on emit
                                    throw sneakyThrow(e);
                                }
                            }
                        }
                    }
                } else if (status instanceof UpdateDownloaded) {
                    AppUpdateManager.showUpdateDownloadedSnackbar(appUpdateManager, (UpdateDownloaded) status);
                } else if (status instanceof UpdateInProgress) {
                    int i = ((UpdateInProgress) status).status;
                    KotlinIntrinsics.checkNotNullParameter("message", "update InProgress: ".concat(String.valueOf(i)));
                } else if (status instanceof UpdateNotAvailable) {
                    // No UI for this status, only the analytics event
                    EventLogger.logEvent(analytics, "flex_update_not_available", null, null, 6);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
