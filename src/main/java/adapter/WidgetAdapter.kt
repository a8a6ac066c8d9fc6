package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.location.GeoLocation
import app.maps.MapsUtils
import app.reminder.list.ItemClickAction
import app.reminder.list.ItemDiffCallback
import app.widget.ItemViewHolder
import app.widget.WidgetConfigPresenter
import com.ixvivia.goldenhour.R

/**
 * The places offered on a widget's configure screen; a tap goes to the presenter's onEvent with
 * the row's position and place.
 */
class WidgetAdapter(private val presenter: WidgetConfigPresenter) :
    ListAdapter<GeoLocation, ItemViewHolder>(ItemDiffCallback(5)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_location, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(if (item.isCurrentLocation()) R.drawable.ic_current_location else R.drawable.ic_place)
        holder.title.text = item.name
        // Kind 5 hands the row's position and place to the presenter's onEvent.
        MapsUtils.setDebouncedOnClick(holder.itemView, ItemClickAction(presenter, holder, item, 5))
    }
}
