package toggle;

import android.widget.CompoundButton;

import app.notification.NotificationDayUpdater;

import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;

/**
 * A weekday button of the reminder screens was toggled: the day flag it stands for is written into
 * the reminder on screen. Kind 1 serves the add screen (the draft), kind 2 the edit screen (the
 * loaded reminder).
 */
public final class DayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object activity;
    public final int kind;

    public DayToggleListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button's id is its slot (0..6); the presenter's offset turns it into a weekday.
        if (this.kind == 1) {
            AddNotificationActivity addActivity = (AddNotificationActivity) this.activity;
            new NotificationDayUpdater(addActivity.presenter.firstDayOfWeek, addActivity.presenter.draft).setDayFlag(button.getId(), isChecked);
        } else {
            EditNotificationActivity editActivity = (EditNotificationActivity) this.activity;
            new NotificationDayUpdater(editActivity.presenter.weekdays, editActivity.presenter.notification).setDayFlag(button.getId(), isChecked);
        }
    }
}
