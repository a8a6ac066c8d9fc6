package app.timezone.list

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.maps.MapsUtils
import app.reminder.list.ItemClickAction
import app.timezone.TimeZoneModel
import app.ui.handlers.Callback
import com.ixvivia.goldenhour.R

/** A zone row of the time-zone picker: its id and display name. */
class TimeZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val idView: TextView = ViewCompat.requireViewById(itemView, R.id.time_zone_id)
    private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.time_zone_name)

    fun bindTo(item: TimeZoneModel, listener: Callback) {
        idView.text = item.id
        nameView.text = item.displayName
        // Kind 9 hands the row's position and zone to the listener.
        MapsUtils.setDebouncedOnClick(itemView, ItemClickAction(listener, this, item, 9))
    }
}
