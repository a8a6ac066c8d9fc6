package app.dialog;

import android.content.DialogInterface;

import java.util.Calendar;

/**
 * Runs one of two click actions chosen by kind. The meaning of owner depends on kind: it is a
 * DatePickerFragment for kind 0 and an ActionLambda for any other kind.
 */
public final class TodayButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public TodayButtonListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DatePickerFragment dateDialogManager = (DatePickerFragment) this.owner;
                // The manager is only null-checked here, so a null owner throws before the date
                // changes.
                runtime.KotlinIntrinsics.checkParameterNotNull("this$0", dateDialogManager);
                // Uses Calendar fields 1, 2 and 5 (YEAR, MONTH, DAY_OF_MONTH). MONTH is
                // zero-based, so SelectedDate.month is too.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                SelectedDate selectedDate = new SelectedDate(year, calendar.get(2), calendar.get(5));
                // The static field is written before the flow, so code that reads it on emission
                // already sees the new date.
                DateSelection.selectedDate = selectedDate;
                DateSelection.dateFlow.setValue(selectedDate);
                return;
            default:
                ((ActionLambda) this.owner).invoke();
                return;
        }
    }
}
