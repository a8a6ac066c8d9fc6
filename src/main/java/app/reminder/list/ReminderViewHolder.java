/*
 * Fills one reminder row from a NotificationUiModel. The constructor looks up the views, the
 * resources and the placeholder text once for each inflated row. bindTo runs on every bind and
 * sets the click action, switch state, title, location, detail, timing and weekday texts. It
 * removes the switch listener first and attaches a new NotificationSwitchListener last, so only
 * user toggles reach the presenter.
 */
package app.reminder.list;

import com.ixvivia.goldenhour.R;

import app.locations.ui.NotificationChannelPresenter2;

import app.maps.MapsUtils;

import app.notification.NotificationUiModel;

import app.util.AppUtils;

import android.content.res.Resources;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView repeatView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final Resources resources;
    /**
     * Shown in the repeat line when all seven days are set.
     */
    @NonNull
    public final String placeholderText;

    public ReminderViewHolder(@NonNull View itemView) {
        super(itemView);
        resources = itemView.getContext().getResources();
        enabledSwitch = itemView.findViewById(R.id.notificationSwitch);
        titleView = itemView.findViewById(R.id.titleView);
        subtitleView = itemView.findViewById(R.id.subtitleView);
        countView = itemView.findViewById(R.id.countView);
        detailView = itemView.findViewById(R.id.detailView);
        repeatView = itemView.findViewById(R.id.repeatView);
        spacer = itemView.findViewById(R.id.spacer);
        placeholderText = itemView.getContext().getString(R.string.alarm_no_details);
    }

    void bindTo(@NonNull final NotificationUiModel item, @NonNull final NotificationChannelPresenter2 clickListener, @NonNull final NotificationChannelPresenter2 changeListener) {
        // Kind 0 routes the click to the presenter's onEvent, with the row's position taken at
        // click time.
        MapsUtils.setDebouncedOnClick(itemView, new ItemClickAction(clickListener, this, item, 0));

        final var isEnabled = item.isEnabled;
        // A recycled row still holds the listener of the item it showed before: it is dropped
        // first, so setting this item's state does not switch that item.
        enabledSwitch.setOnCheckedChangeListener(null);
        // No listener is attached at this point, so setChecked here does not log an event or start
        // an enable or disable coroutine.
        enabledSwitch.setChecked(isEnabled);

        final var name = item.name;
        titleView.setText(name);

        final var location = item.location;
        final var subtitle = location != null ? location.getDisplayName() : null;
        // Without a location the subtitle is set to null, which clears any text left from a
        // recycled row.
        subtitleView.setText(subtitle);

        final var dorlaVo = item.dorlaVo;
        // Detail is dorlaVo's fullName, or null when there is none. When useEndTime is set, the
        // after_sunset string is appended after " : ", so a fullName F becomes "F : " followed by
        // that string.
        String detail = dorlaVo != null ? dorlaVo.fullName : null;
        if (detail != null) {
            final var useEndTime = item.useEndTime;
            String extra = useEndTime ? resources.getString(R.string.after_sunset) : "";
            boolean extraEmpty = false;
            if (extra.length() == 0) {
                extraEmpty = true;
            }

            if (!extraEmpty) {
                boolean extraPresent = false;
                if (!extraEmpty) {
                    extraPresent = true;
                }

                if (extraPresent != true) {
                    throw new NoWhenBranchMatchedException();
                }

                detail = detail + " : " + extra;
            }
        }
        detailView.setText(detail);

        String countText;
        final var notifyBefore = item.notifyBefore;
        // notifyBefore is a signed offset. 0 shows notification_at_time, 15 shows
        // notification_before_time formatted with 15, and -10 shows notification_after_time
        // formatted with 10, with the sign dropped.
        if (notifyBefore == 0) {
            countText = resources.getString(R.string.notification_at_time);
        } else if (notifyBefore > 0) {
            final String beforeText = resources.getString(R.string.notification_before_time, notifyBefore);
            countText = beforeText;
        } else {
            final String afterText = resources.getString(R.string.notification_after_time, -notifyBefore);
            countText = afterText;
        }

        countView.setText(countText);

        boolean monday = item.monday;
        boolean friday = item.friday;
        // When all seven days are set, the placeholder is shown instead of a list of days.
        if (monday && item.tuesday && item.wednesday && item.thursday &&
                friday && item.saturday && item.sunday) {
            repeatView.setText(placeholderText);
        } else {
            // Days are appended from Monday to Sunday, even though Calendar numbers Sunday as 1.
            // With no day set, the repeat line is left empty.
            final StringBuffer dayText = new StringBuffer();
            if (monday) {
                AppUtils.appendShortWeekday(dayText, Calendar.MONDAY);
            }
            if (item.tuesday) {
                AppUtils.appendShortWeekday(dayText, Calendar.TUESDAY);
            }
            if (item.wednesday) {
                AppUtils.appendShortWeekday(dayText, Calendar.WEDNESDAY);
            }
            if (item.thursday) {
                AppUtils.appendShortWeekday(dayText, Calendar.THURSDAY);
            }
            if (friday) {
                AppUtils.appendShortWeekday(dayText, Calendar.FRIDAY);
            }
            if (item.saturday) {
                AppUtils.appendShortWeekday(dayText, Calendar.SATURDAY);
            }
            if (item.sunday) {
                AppUtils.appendShortWeekday(dayText, Calendar.SUNDAY);
            }
            String dayStr = dayText.toString();
            repeatView.setText(dayStr);
        }

        // A name that is empty or only whitespace counts as blank, so the spacer is given false.
        final var visibility = !StringsKt.isBlank(item.name);
        MapsUtils.setVisibleOrGone(spacer, visibility);

        // Attached last so that it holds this item and fires only on later user toggles.
        enabledSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(changeListener, item));
    }
}
