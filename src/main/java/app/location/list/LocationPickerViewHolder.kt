package app.location.list

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.location.GeoLocation
import app.maps.MapsUtils
import app.reminder.list.ItemClickAction
import com.ixvivia.goldenhour.R
import locations.LocationsPresenter

/** A row of LocationsActivity: the place's name and country, and the drag handle in edit mode. */
class LocationPickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.location_name)
    private val countryView: TextView = ViewCompat.requireViewById(itemView, R.id.location_country)
    private val handleView: ImageView = ViewCompat.requireViewById(itemView, R.id.location_reorder)

    /** [dragHelper] is set only in edit mode: the handle then starts the row's drag. */
    @SuppressLint("ClickableViewAccessibility")
    fun bindTo(item: GeoLocation, presenter: LocationsPresenter, dragHelper: ItemTouchHelper?) {
        nameView.text = item.name
        countryView.text = item.country
        // Kind 7 hands the row's position and place to the presenter's onEvent.
        MapsUtils.setDebouncedOnClick(itemView, ItemClickAction(presenter, this, item, 7))
        MapsUtils.setVisibleOrGone(handleView, dragHelper != null)
        handleView.setOnTouchListener(if (dragHelper == null) null else View.OnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                dragHelper.startDrag(this)
            }
            false
        })
    }
}
