package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import java.util.Calendar
import androidx.fragment.app.DialogFragment
import com.ixvivia.goldenhour.R

class DatePickerFragment : DialogFragment() {
    /**
     * The date the picker starts with, read from the "date" argument.
     */
    lateinit var date: Calendar

    /**
     * Pass the initial values to the dialog and set callback-listeners.
     * @param savedInstanceState
     * @return a new created DatePickerDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireContext()
        val year = date[Calendar.YEAR]
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // through unchanged.
        val month = date[Calendar.MONTH]
        val day = date[Calendar.DAY_OF_MONTH]

        // No date-set listener is passed; results go through the button listeners set below.
        val datePickerDialog = DatePickerDialog(activity, null, year, month, day)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.today), TodayButtonListener(this, 0))

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), DialogButtonListener(datePickerDialog, 0, this))

        datePickerDialog.setOnKeyListener(BackKeyCancelListener())
        return datePickerDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "date" argument must hold a Calendar; if it is missing, this cast throws while the
        // fragment is being created.
        date = arguments?.getSerializable("date") as Calendar
        // Back presses and outside taps never dismiss the dialog; only its buttons and the key
        // listener close it.
        isCancelable = false
    }
}
