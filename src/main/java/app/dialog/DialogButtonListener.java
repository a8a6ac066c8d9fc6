/*
 * Turns a dialog button press into one of four effects chosen by kind: storing the date picked in
 * a DatePickerDialog, or one of three answers to the app-rating prompt. Each rating branch first
 * either opens the rating flow or updates the rater preferences file. It then forwards the same
 * click to the RateDialogClickListener so that listener can finish its own handling.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import app.maps.MapsUtils;
import app.ui.main.RateDialogClickListener;

/**
 * Handles dialog clicks for several dialogs. Kind 0 expects (DatePickerDialog, DatePickerFragment).
 * Every other kind expects (Activity, RateDialogClickListener). A wrong pairing fails on the
 * casts.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DialogButtonListener(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DatePickerDialog datePickerDialog = (DatePickerDialog) this.owner;
                DatePickerFragment dateDialogManager = (DatePickerFragment) this.extra;
                runtime.KotlinIntrinsics.checkParameterNotNull("this$0", dateDialogManager);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                runtime.KotlinIntrinsics.checkExpressionNotNull("getDatePicker(...)", datePicker);
                int year = datePicker.getYear();
                // DatePicker months are zero-based, like Calendar.MONTH, so SelectedDate keeps the
                // same 0 to 11 range that DateSelection's initial value uses.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                SelectedDate selectedDate = new SelectedDate(year, month, day);
                // The static field is set before the LiveData is updated, so an observer that
                // reads DateSelection.selectedDate when notified sees the new date. setValue must
                // run on the main thread, which holds for dialog click callbacks.
                DateSelection.selectedDate = selectedDate;
                DateSelection.dateFlow.setValue(selectedDate);
                return;
            case 1:
                Activity activity = (Activity) this.owner;
                runtime.KotlinIntrinsics.checkParameterNotNull("$activity", activity);
                RateDialogClickListener rateDialogClickListener = (RateDialogClickListener) this.extra;
                MapsUtils.rateApp(activity);
                rateDialogClickListener.onClick(dialogInterface, which);
                return;
            case 2:
                Context context = (Activity) this.owner;
                runtime.KotlinIntrinsics.checkParameterNotNull("$activity", context);
                RateDialogClickListener rateDialogClickListener2 = (RateDialogClickListener) this.extra;
                // Setting launch_count to 0 and first_launch_date to the current time restarts the
                // two values the rater preferences track. Each write uses its own editor and
                // apply, so they are stored as two separate asynchronous commits.
                SharedPreferences.Editor edit = context.getSharedPreferences("com.ixvivia.apprater.preferences", Context.MODE_PRIVATE).edit();
                edit.putInt("launch_count", 0);
                edit.apply();
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit2 = context.getSharedPreferences("com.ixvivia.apprater.preferences", Context.MODE_PRIVATE).edit();
                edit2.putLong("first_launch_date", currentTimeMillis);
                edit2.apply();
                rateDialogClickListener2.onClick(dialogInterface, which);
                return;
            default:
                Context context2 = (Activity) this.owner;
                runtime.KotlinIntrinsics.checkParameterNotNull("$activity", context2);
                RateDialogClickListener rateDialogClickListener3 = (RateDialogClickListener) this.extra;
                SharedPreferences.Editor edit3 = context2.getSharedPreferences("com.ixvivia.apprater.preferences", Context.MODE_PRIVATE).edit();
                // Only the opt-out flag is written here, so launch_count and first_launch_date
                // keep their current values.
                edit3.putBoolean("do_not_show_again", true);
                edit3.apply();
                rateDialogClickListener3.onClick(dialogInterface, which);
                return;
        }
    }
}
