package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location.GeoLocation
import app.location.list.LocationPickerViewHolder
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.feature.location.ui.list.LocationsActivity
import locations.LocationsPresenter

/**
 * The saved places of LocationsActivity. LocationsActivity sets [items] and redraws; in edit mode
 * ([editing]) each row shows a handle that starts a drag (ReorderCallback moves the items).
 */
class LocationsAdapter(
    @JvmField val presenter: LocationsPresenter,
    @JvmField val activity: LocationsActivity,
    @JvmField val editing: Boolean
) : RecyclerView.Adapter<LocationPickerViewHolder>() {

    @JvmField
    var items: ArrayList<GeoLocation> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationPickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
        return LocationPickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationPickerViewHolder, position: Int) {
        holder.bindTo(items[position], presenter, if (editing) activity.itemTouchHelper else null)
    }
}
