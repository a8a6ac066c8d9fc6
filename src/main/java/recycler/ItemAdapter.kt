/*
 * Rows come from the list last passed to submitList. ListAdapter compares it with the previous
 * list through ItemDiffCallback and rebinds only the rows that changed. Each row inflates
 * item_time_zone, and its TimeZoneViewHolder binds the zone at that position together with the one
 * shared listener.
 */
package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.reminder.list.ItemDiffCallback
import app.timezone.TimeZoneModel
import app.timezone.list.TimeZoneViewHolder
import app.ui.handlers.Callback
import com.ixvivia.goldenhour.R

/** The zones of the time-zone picker; a row hands its zone to [listener]. */
class ItemAdapter(private val listener: Callback) :
    ListAdapter<TimeZoneModel, TimeZoneViewHolder>(ItemDiffCallback(8)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_zone, parent, false)
        return TimeZoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        holder.bindTo(getItem(position), listener)
    }
}
