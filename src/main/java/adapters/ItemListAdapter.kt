package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.location.GeoLocation
import app.location.list.LocationViewHolder
import app.reminder.list.ItemDiffCallback
import app.ui.handlers.Callback
import com.ixvivia.goldenhour.R

/**
 * The place picker's list: one row per place; a tap goes to [listener]'s onEvent with the row's
 * position and place. Places are matched by id (ItemDiffCallback 6). [kind] names the list the
 * sheet shows (2: the pages' place picker).
 */
class ItemListAdapter(private val listener: Callback, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ListAdapter<GeoLocation, LocationViewHolder>(ItemDiffCallback(6)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_location_sheet, parent, false))

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bindTo(getItem(position), listener)
    }
}
