package app.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Prints a time of day in the locale's short style, in the date's own zone.
 */
public final class DateFormatter {
    public final String format(DateTime dateTime) {
        return DateTimeFormat.shortTime().print(dateTime);
    }
}
