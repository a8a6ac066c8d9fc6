/*
 * Holds the app-wide selected date: a static value initialised to today, plus a LiveData that
 * observers watch for changes.
 */
package app.dialog;

import java.util.Calendar;

import androidx.lifecycle.MutableLiveData;

public abstract class DateSelection {
    public static SelectedDate selectedDate;
    public static final MutableLiveData<SelectedDate> dateFlow = new MutableLiveData<>();

    static {
        Calendar calendar = Calendar.getInstance();
        selectedDate = new SelectedDate(calendar.get(1), calendar.get(2), calendar.get(5));
    }
}
