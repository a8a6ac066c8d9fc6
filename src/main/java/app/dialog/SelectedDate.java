/*
 * Immutable value holding a year, a month as Calendar and DatePicker give it (zero-based), and a
 * day of month. Equality and hashing use all three fields, so two instances for the same day
 * compare equal.
 */
package app.dialog;

public final class SelectedDate {
    public final int year;

    public final int month;

    public final int dayOfMonth;

    public SelectedDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedDate)) {
            return false;
        }
        SelectedDate selectedDate = (SelectedDate) obj;
        return this.year == selectedDate.year && this.month == selectedDate.month && this.dayOfMonth == selectedDate.dayOfMonth;
    }

    /**
     * Folds the fields with multiplier 31: year 10, month 2 and day 3 give (10*31+2)*31+3 = 9675.
     */
    public final int hashCode() {
        return (((this.year * 31) + this.month) * 31) + this.dayOfMonth;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectedDate(year=");
        sb.append(this.year);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", dayOfMonth=");
        sb.append(this.dayOfMonth);
        sb.append(")");
        return sb.toString();
    }
}
