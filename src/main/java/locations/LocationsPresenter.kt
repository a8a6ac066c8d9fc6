package locations

import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.OverlayActivity
import app.location.GeoLocation
import app.location.LocationRepository
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity
import com.ixvivia.goldenhour.feature.location.ui.list.LocationsActivity
import config.AdsConfig
import config.AppConfig
import error.ErrorFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Presenter of the saved-places list. The add button is ClickActionHandler case 24 (location limit
 * from [config]); the menu's edit and save items are handled in LocationsActivity.
 */
class LocationsPresenter(
    @JvmField val view: LocationsView,
    @JvmField val errorFactory: ErrorFactory,
    @JvmField val analytics: Analytics,
    @JvmField val repository: LocationRepository,
    @JvmField val adsConfig: AdsConfig,
    @JvmField val config: AppConfig
) {
    /** The number of saved places of the last load; the add button compares it with the limit. */
    @JvmField
    var locationCount: Int = 0

    /** Reads the saved places (without the current location) in their stored order and shows them. */
    fun load() {
        (view as OverlayActivity).showOverlay()
        (view as LifecycleOwner).lifecycleScope.launch {
            repository.listLocations(false)
                .onSuccess { locations ->
                    analytics.logEvent("locations_loaded", null, locations.size)
                    locationCount = locations.size
                    view.showLocations(locations)
                }
                .onFailure {
                    if (it is CancellationException) throw it
                    analytics.logError(it)
                    (view as OverlayActivity).showSnackbar(errorFactory.create(it))
                }
            (view as OverlayActivity).hideOverlay()
        }
    }

    /** A row opens the edit screen of its place; the list reloads when it returns RESULT_OK. */
    fun onEvent(position: Int, location: GeoLocation) {
        analytics.logEvent("location_edit", null, position)
        val activity = view as LocationsActivity
        val intent = Intent(activity, EditLocationActivity::class.java)
            .putExtra(EXTRA_LOCATION_ID, location.id)
        activity.startActivityForResult(intent, REQUEST_EDIT)
    }

    companion object {
        const val EXTRA_LOCATION_ID = "ixvivia.extra.LOCATION_ID"
        const val REQUEST_EDIT = 90
    }
}
