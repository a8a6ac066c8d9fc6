package locationpicker

import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.location.LocationRepository
import app.location.list.LocationListView
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity
import kotlinx.coroutines.launch

/**
 * Presenter of the location sheet. [refresh] puts the current location first in the list;
 * [selectionMode] selects a place for the calling screen only, without saving it as the app's
 * place (SettingsCacheHandler.onEvent). The add item opens the search-and-add screen.
 */
class LocationPresenter(
    view: LocationListView,
    @JvmField val analytics: Analytics,
    @JvmField val repository: LocationRepository,
    @JvmField val refresh: Boolean,
    @JvmField val selectionMode: Boolean
) {
    /** The sheet itself: SwitchingProvider hands over the fragment as its view. */
    @JvmField
    val sheet: LocationSheetFragment = view as LocationSheetFragment

    /** The number of places of the last load. */
    @JvmField
    var locationCount: Int = 0

    /** Starts the search-and-add screen through [launch] (the sheet uses request code 100). */
    fun addLocation(launch: (Intent) -> Unit) {
        analytics.logEvent("location_add", null, locationCount)
        launch(Intent(sheet.requireContext(), SearchLocationActivity::class.java))
    }

    /** Reloads the sheet's places, e.g. after a place was added. */
    fun fetchLocations() {
        sheet.lifecycleScope.launch {
            repository.listLocations(refresh).fold({
                analytics.logEvent("locations_loaded", null, it.size)
                locationCount = it.size
                sheet.showLocations(it)
            }, {
                analytics.logError(it)
            })
        }
    }
}
