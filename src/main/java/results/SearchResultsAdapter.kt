/*
 * The controller hands results to setItems, and ListAdapter diffs them against the shown list
 * through ItemDiffCallback. Each row inflates item_prediction, and its LocationRequestViewHolder
 * binds the request at that position with the controller, which gets the row's clicks.
 */
package results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.location.LocationRequest
import app.location.search.LocationSearchController
import app.location.search.ui.LocationRequestViewHolder
import app.reminder.list.ItemDiffCallback
import com.ixvivia.goldenhour.R

/** The places service's predictions for the query; a row hands its prediction to the controller. */
class SearchResultsAdapter(private val presenter: LocationSearchController) :
    ListAdapter<LocationRequest, LocationRequestViewHolder>(ItemDiffCallback(7)) {

    /**
     * submitList diffs asynchronously, so rows change only after the diff finishes. An empty list
     * clears the results.
     */
    fun setItems(items: List<LocationRequest>) {
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationRequestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_prediction, parent, false)
        return LocationRequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationRequestViewHolder, position: Int) {
        holder.bindTo(getItem(position), presenter)
    }
}
