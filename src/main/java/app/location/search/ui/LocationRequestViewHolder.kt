/*
 * Binds one place prediction to its row and sends a tap on the row, through a debounced click
 * action, to the search controller, whose onEvent shows the overlay and saves the chosen place.
 */
package app.location.search.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationRequest
import app.location.search.LocationSearchController
import app.maps.MapsUtils
import app.reminder.list.ItemClickAction
import com.ixvivia.goldenhour.R

/** A prediction row of SearchLocationActivity. */
class LocationRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = ViewCompat.requireViewById(itemView, R.id.prediction_text)

    fun bindTo(item: LocationRequest, presenter: LocationSearchController) {
        // Only the shown description is set here; the query and place id stay on the item and
        // reach the controller with the tap.
        textView.text = item.name
        // Kind 8 hands the row's position and prediction to the controller's onEvent.
        MapsUtils.setDebouncedOnClick(itemView, ItemClickAction(presenter, this, item, 8))
    }
}
