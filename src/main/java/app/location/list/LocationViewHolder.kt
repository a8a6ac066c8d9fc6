package app.location.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.GeoLocation
import app.maps.MapsUtils
import app.reminder.list.ItemClickAction
import app.ui.handlers.Callback
import com.ixvivia.goldenhour.R

/**
 * A row of the place picker sheet: the place's name and country (the device's own location shows
 * as "Current location").
 */
class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView = itemView.findViewById<TextView>(R.id.sheet_location_name)!!
    private val countryView: TextView = itemView.findViewById<TextView>(R.id.sheet_location_country)!!

    fun bindTo(item: GeoLocation, listener: Callback) {
        if (item.isCurrentLocation()) {
            nameView.setText(R.string.current_location_name)
            countryView.text = item.name.takeIf { it.isNotBlank() } ?: ""
        } else {
            nameView.text = item.name
            countryView.text = item.country
        }
        // Kind 6 hands the row's position and place to the listener's onEvent.
        MapsUtils.setDebouncedOnClick(itemView, ItemClickAction(listener, this, item, 6))
    }
}
