/*
 * Runs a no-argument action bound to a receiver, choosing one of eleven branches by $r8$classId
 * and casting the receiver held by the inherited function reference to the type that branch
 * expects. Every branch first logs an analytics event and then acts. The home branch opens the
 * system location settings. The invalid-license branches open the store page or restart the app
 * from its launcher. The add and edit notification branches save, pick a location, or show a time
 * or event picker. Ids 0 to 9 each have a case, any other id falls to the default edit branch, and
 * a receiver that does not match its id fails with ClassCastException.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.Analytics;

import app.selection.AddNotificationPresenter;
import app.selection.AddNotificationView;
import app.selection.PersistNotificationAdded;

import app.base.OverlayActivity;

import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;
import com.ixvivia.goldenhour.ui.launcher.LauncherActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import editnotification.EditNotificationPresenter;
import editnotification.EditNotificationView;
import editnotification.PersistNotificationEdited;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.KotlinIntrinsics;

import kotlin.Unit;

import app.license.ui.InvalidLicenseNavigator;
import app.license.ui.InvalidLicensePresenter;

import navigation.NavigationController;

import app.notification.NotificationUiModel;

import app.options.DorlaVoFragmentView;

import app.dorlavo.DorlaVoBottomSheet;

/** Runs one of several bound click actions, chosen by its id. */
public final class ActionHandler extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once in the constructor and final, so one instance always runs the same branch of
     * invoke.
     */
    public final int $r8$classId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl (arity, bound receiver, owner
     * class, name, signature, flags) and only the last picks the action; HomePresenter.bindView
     * builds one with arity 0, itself as receiver and id 0.
     */
    public ActionHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.$r8$classId = i3;
    }

    /**
     * Reads the bound receiver from the inherited receiver field and switches on the id; no
     * argument is taken, since this is a Function0, and each branch returns Unit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                HomePresenter homePresenter = (HomePresenter) obj;
                Analytics.logEvent(homePresenter.analytics, "turn_on_location_service", null, null, 6);
                MoonFragmentHolder notificationFilters = homePresenter.navigator;
                // Started through the navigator's fragment, which must be attached at click time
                // or startActivity throws IllegalStateException.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                notificationFilters.fragment.startActivity(intent);
                return unit;
            case 1:
                // Invalid-license screen: the event is logged before leaving the app for the
                // store.
                InvalidLicensePresenter invalidLicensePresenter = (InvalidLicensePresenter) obj;
                Analytics.logEvent(invalidLicensePresenter.analytics, "get_plus_version", null, null, 6);
                InvalidLicenseNavigator invalidLicenseNavigator = invalidLicensePresenter.navigator;
                // The link is the app's package (AppConfig.storeUrl): its store page opens.
                Analytics.openMarket(invalidLicenseNavigator.activity, invalidLicenseNavigator.link);
                return unit;
            case 2:
                InvalidLicensePresenter invalidLicensePresenter2 = (InvalidLicensePresenter) obj;
                Analytics.logEvent(invalidLicensePresenter2.analytics, "retry", null, null, 6);
                InvalidLicenseNavigator invalidLicenseNavigator2 = invalidLicensePresenter2.navigator;
                Activity activity = invalidLicenseNavigator2.activity;
                Intent launcherIntent = new Intent(activity, LauncherActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
                // the launcher opens in a fresh task with nothing behind it.
                launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launcherIntent);
                // The license activity is also finished right away after the launcher start is
                // requested.
                activity.finish();
                return unit;
            case 3:
                AddNotificationPresenter addNotificationPresenter = (AddNotificationPresenter) obj;
                Analytics.logEvent(addNotificationPresenter.analytics, "notification_save", null, null, 6);
                NotificationUiModel notificationUiModel = addNotificationPresenter.draft;
                boolean z = notificationUiModel.location != null;
                // Below, the view is cast to AddNotificationActivity, Activity, OverlayActivity
                // and LifecycleOwner, so it must be all of these.
                AddNotificationView addNotificationView = addNotificationPresenter.view;
                // A missing location gets the required-field error and a present one has any
                // earlier error cleared, so a fixed field loses its error on the next save click.
                if (z) {
                    ((AddNotificationActivity) addNotificationView).getBinding2().locationLayout.setError(null);
                } else {
                    ((AddNotificationActivity) addNotificationView).getBinding2().locationLayout.setError(((Activity) addNotificationView).getString(com.ixvivia.goldenhour.R.string.notification_field_required));
                }
                // Checked even when the location already failed, so both errors can show at once:
                // location set and dorlaVo null gives one error on dorlaVoLayout and no save.
                boolean z2 = notificationUiModel.dorlaVo != null;
                if (z2) {
                    ((AddNotificationActivity) addNotificationView).getBinding2().dorlaVoLayout.setError(null);
                } else {
                    ((AddNotificationActivity) addNotificationView).getBinding2().dorlaVoLayout.setError(((Activity) addNotificationView).getString(com.ixvivia.goldenhour.R.string.notification_field_required));
                }
                // Saving starts only when both fields are set; the overlay is shown before the
                // coroutine is launched.
                if (z && z2) {
                    OverlayActivity overlayActivity = (OverlayActivity) addNotificationView;
                    overlayActivity.showOverlay();
                    // Runs on the activity's lifecycle scope, so the save is cancelled if the
                    // activity is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) addNotificationView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersistNotificationAdded(addNotificationPresenter, null));
                }
                return unit;
            case 4:
                AddNotificationPresenter addNotificationPresenter2 = (AddNotificationPresenter) obj;
                Analytics.logEvent(addNotificationPresenter2.analytics, "notification_location_select", null, null, 6);
                AddNotificationActivity addNotificationActivity = (AddNotificationActivity) addNotificationPresenter2.view;
                NavigationController navigationController = addNotificationActivity.navigator;
                // navigator is a late-initialized property; reading it unset throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (navigationController == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                navigationController.navigateToLocations(addNotificationActivity);
                return unit;
            case 5:
                AddNotificationPresenter addNotificationPresenter3 = (AddNotificationPresenter) obj;
                Analytics.logEvent(addNotificationPresenter3.analytics, "notification_time_select", null, null, 6);
                AddNotificationActivity addNotificationActivity2 = (AddNotificationActivity) addNotificationPresenter3.view;
                // The same initialization check runs here, so this action throws when navigator is
                // unset, before any dialog is shown.
                if (addNotificationActivity2.navigator == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // A new DorlaVoFragmentView is shown on every click, tagged with the class's
                // simple name.
                new DorlaVoFragmentView().show(addNotificationActivity2.getSupportFragmentManager(), DorlaVoFragmentView.class.getSimpleName());
                return unit;
            case 6:
                AddNotificationPresenter addNotificationPresenter4 = (AddNotificationPresenter) obj;
                Analytics.logEvent(addNotificationPresenter4.analytics, "notification_event_select", null, null, 6);
                AddNotificationActivity addNotificationActivity3 = (AddNotificationActivity) addNotificationPresenter4.view;
                if (addNotificationActivity3.navigator == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // Event selection shows a new DorlaVoBottomSheet, tagged the same way.
                new DorlaVoBottomSheet().show(addNotificationActivity3.getSupportFragmentManager(), DorlaVoBottomSheet.class.getSimpleName());
                return unit;
            case 7:
                // Unlike case 3, the edit save checks no field: it logs, shows the overlay and
                // launches PersistNotificationEdited on the activity's lifecycle scope.
                EditNotificationPresenter editNotificationPresenter = (EditNotificationPresenter) obj;
                Analytics.logEvent(editNotificationPresenter.analytics, "notification_save", null, null, 6);
                EditNotificationView editNotificationView = editNotificationPresenter.view;
                ((OverlayActivity) editNotificationView).showOverlay();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) editNotificationView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersistNotificationEdited(editNotificationPresenter, null));
                return unit;
            case 8:
                // Same flow as case 4, with EditNotificationActivity as the view.
                EditNotificationPresenter editNotificationPresenter2 = (EditNotificationPresenter) obj;
                Analytics.logEvent(editNotificationPresenter2.analytics, "notification_location_select", null, null, 6);
                EditNotificationActivity editNotificationActivity = (EditNotificationActivity) editNotificationPresenter2.view;
                NavigationController navigationController2 = editNotificationActivity.navigator;
                if (navigationController2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                navigationController2.navigateToLocations(editNotificationActivity);
                return unit;
            // Same flow as case 5, for the edit screen.
            case 9:
                EditNotificationPresenter editNotificationPresenter3 = (EditNotificationPresenter) obj;
                Analytics.logEvent(editNotificationPresenter3.analytics, "notification_time_select", null, null, 6);
                EditNotificationActivity editNotificationActivity2 = (EditNotificationActivity) editNotificationPresenter3.view;
                if (editNotificationActivity2.navigator == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                new DorlaVoFragmentView().show(editNotificationActivity2.getSupportFragmentManager(), DorlaVoFragmentView.class.getSimpleName());
                return unit;
            // Reached for id 10 and any other id not listed; it mirrors case 6 on the edit screen.
            default:
                EditNotificationPresenter editNotificationPresenter4 = (EditNotificationPresenter) obj;
                Analytics.logEvent(editNotificationPresenter4.analytics, "notification_event_select", null, null, 6);
                EditNotificationActivity editNotificationActivity3 = (EditNotificationActivity) editNotificationPresenter4.view;
                if (editNotificationActivity3.navigator == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                new DorlaVoBottomSheet().show(editNotificationActivity3.getSupportFragmentManager(), DorlaVoBottomSheet.class.getSimpleName());
                return unit;
        }
    }
}
