package app.reminder.list;

import app.locations.ui.DisableNotificationsCoroutine;
import app.locations.ui.EnableNotificationsCoroutine;
import app.locations.ui.NotificationChannelPresenter2;

import app.notification.NotificationUiModel;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import g8.x_2;

import h1.f_2;

import p0.C_2;

/**
 * A new instance is made on each bind and holds that row's item, so a toggle acts on the id it was
 * created with.
 */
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
        final var analytics = changeListener.analytics;
        final int notificationId = item.id;
        final var viewModel = changeListener.viewModel;
        // Each toggle logs its analytics event first. It then starts the matching enable or
        // disable work in the view model's scope.
        if (isChecked) {
            f_2.e(analytics, "notification_enable", null, null, 6);
            x_2.m(C_2.d(viewModel), null, new EnableNotificationsCoroutine(changeListener, notificationId, null), 3);
        } else {
            f_2.e(analytics, "notification_disable", null, null, 6);
            x_2.m(C_2.d(viewModel), null, new DisableNotificationsCoroutine(changeListener, notificationId, null), 3);
        }
    }
}
