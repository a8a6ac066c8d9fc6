package app.notification.mapper

import android.content.Context
import com.ixvivia.goldenhour.R

/**
 * The reminder screens' notify-before wording (the graph's notificationTimeMapper): 0 is "at the
 * time", a positive count of minutes is before the sun phase, a negative one after it.
 */
class NavigatorFactory(private val context: Context) {
    fun format(minutes: Int): String = when {
        minutes == 0 -> context.getString(R.string.notification_at_time)
        minutes > 0 -> context.getString(R.string.notification_before_time, minutes)
        else -> context.getString(R.string.notification_after_time, -minutes)
    }
}
