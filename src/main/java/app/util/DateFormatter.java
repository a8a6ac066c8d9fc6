package app.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Prints a time of day in the date's own zone: in the locale's short style, or in 24 or 12 hours
 * when the "time_format" setting (1, 2) asks for it.
 */
public final class DateFormatter {
    /** 0 the locale's style, 1 24 hours, 2 12 hours. */
    public final int timeFormat;

    public DateFormatter() {
        this(0);
    }

    public DateFormatter(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public final String format(DateTime dateTime) {
        DateTimeFormatter formatter;
        if (timeFormat == 1) {
            formatter = DateTimeFormat.forPattern("HH:mm");
        } else if (timeFormat == 2) {
            formatter = DateTimeFormat.forPattern("h:mm a");
        } else {
            formatter = DateTimeFormat.shortTime();
        }
        return formatter.print(dateTime);
    }
}
