package app.search

import analytics.Analytics
import androidx.lifecycle.lifecycleScope
import app.timezone.TimeZoneModel
import app.timezone.TimeZoneSource
import app.timezone.list.DorlaVoView
import kotlinx.coroutines.launch

/**
 * Presenter of the time-zone picker: lists every zone of [repository]; the query field filters
 * [items] (Forwarder.onQueryTextChange); a picked zone goes out on the source's updates flow, which the
 * edit-place form collects (SelectTimeZoneAction).
 */
class DorlaVoPresenter(
    view: DorlaVoView,
    @JvmField val analytics: Analytics,
    @JvmField val repository: TimeZoneSource
) {
    /** The sheet itself. */
    @JvmField
    val view: SearchBottomSheetFragment = view as SearchBottomSheetFragment

    /** Every zone fetched so far; the filter (Forwarder.onQueryTextChange) picks from it. */
    val items = ArrayList<TimeZoneModel>()

    fun loadTimeZones() {
        view.showProgress()
        view.lifecycleScope.launch { fetchItems() }
    }

    fun onItemSelected(item: TimeZoneModel) {
        analytics.logEvent("time_zone_selected", item.id, null)
        repository.updates.tryEmit(item)
        view.dismiss()
    }

    fun onBackButtonClicked() {
        view.dismiss()
    }
}
