/*
 * Reacts to a reminder row's on/off switch by logging an analytics event and launching a coroutine
 * that enables or disables that reminder's notifications. ReminderViewHolder.bindTo attaches a new
 * instance after it sets the switch state. The instance holds the presenter and the item bound to
 * that row.
 */
package app.reminder.list;

import app.locations.ui.DisableNotificationsCoroutine;
import app.locations.ui.EnableNotificationsCoroutine;
import app.locations.ui.NotificationChannelPresenter2;

import app.notification.NotificationUiModel;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.Analytics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @NonNull
    public final NotificationUiModel item;
    @NonNull
    public final NotificationChannelPresenter2 changeListener;

    public NotificationSwitchListener(@NonNull NotificationChannelPresenter2 changeListener, @NonNull NotificationUiModel item) {
        this.changeListener = changeListener;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The presenter's analytics and viewModel are read on each toggle rather than stored at
        // construction.
        final var analytics = changeListener.analytics;
        // Only the item's id is handed to the coroutine; no other item field goes with it.
        final int notificationId = item.id;
        final var viewModel = changeListener.viewModel;
        if (isChecked) {
            Analytics.logEvent(analytics, "notification_enable", null, null, 6);
            // The coroutine runs in the lifecycle scope of the presenter's viewModel, so it is
            // cancelled when that lifecycle is destroyed. The listener itself returns at once
            // without waiting.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnableNotificationsCoroutine(changeListener, notificationId, null));
        } else {
            Analytics.logEvent(analytics, "notification_disable", null, null, 6);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisableNotificationsCoroutine(changeListener, notificationId, null));
        }
    }
}
