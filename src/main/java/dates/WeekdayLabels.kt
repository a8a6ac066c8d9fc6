package dates

import java.text.DateFormatSymbols

/**
 * The seven weekdays from Sunday: their Calendar.DAY_OF_WEEK values (1 Sunday .. 7 Saturday) and
 * their short and long names in the default locale. The weekday buttons and the reminder's day
 * flags index these arrays with (position + first day of week offset) % 7.
 */
object WeekdayLabels {
    @JvmField
    val dayOrder = intArrayOf(1, 2, 3, 4, 5, 6, 7)

    @JvmField
    var shortNames: Array<String> = emptyArray()

    @JvmField
    var longNames: Array<String> = emptyArray()

    /** Loads the names once; DateFormatSymbols lists them at indexes 1 (Sunday) to 7. */
    @JvmStatic
    fun ensureLoaded() {
        if (shortNames.isNotEmpty()) return
        val symbols = DateFormatSymbols.getInstance()
        shortNames = Array(7) { symbols.shortWeekdays[dayOrder[it]] }
        longNames = Array(7) { symbols.weekdays[dayOrder[it]] }
    }
}
