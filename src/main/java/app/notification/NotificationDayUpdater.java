/*
 * Sets one weekday flag on a shared NotificationUiModel in place. It shifts a position index by a
 * fixed offset and maps the result through the WeekdayLabels.dayOrder table to a day number, so
 * the display order can differ from the model's field order.
 */
package app.notification;

import runtime.KotlinIntrinsics;

import dates.WeekdayLabels;

public final class NotificationDayUpdater
{
    public final NotificationUiModel notification;
    public final int offset;

    public NotificationDayUpdater(int offset, NotificationUiModel notification)
    {
        KotlinIntrinsics.checkNotNullParameter("notification", notification);
        this.offset = offset;
        this.notification = notification;
    }

    /**
     * A day number outside 1 to 7 leaves the model unchanged. With offset 1 and index 6, (6 + 1) %
     * 7 is 0, so dayOrder[0] picks the field. If index + offset is negative, Java gives a negative
     * remainder and the array read throws.
     */
    public final void setDayFlag(int index, boolean value)
    {
        final boolean dayValue;
        NotificationUiModel un;
        WeekdayLabels.ensureLoaded();
        // Day numbers run from 1 (Sunday) to 7 (Saturday)
        int day = WeekdayLabels.dayOrder[(index + offset) % 7];
        if (day == 1) {
            un = notification;
            dayValue = value;
            un.sunday = dayValue;
        } else if (day == 2) {
            un = notification;
            dayValue = value;
            un.monday = dayValue;
        } else if (day == 3) {
            un = notification;
            dayValue = value;
            un.tuesday = dayValue;
        } else if (day == 4) {
            un = notification;
            dayValue = value;
            un.wednesday = dayValue;
        } else if (day == 5) {
            un = notification;
            dayValue = value;
            un.thursday = dayValue;
        } else if (day == 6) {
            un = notification;
            dayValue = value;
            un.friday = dayValue;
        } else if (day == 7) {
            un = notification;
            dayValue = value;
            un.saturday = dayValue;
        }
    }
}
