package app.location.search

import analytics.Analytics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.OverlayActivity
import app.location.LocationRepository
import app.location.LocationRequest
import config.AdsConfig
import config.AppConfig
import error.ErrorFactory
import kotlinx.coroutines.launch

/**
 * Controller of the search-and-add screen: a query lists the places service's predictions; a
 * picked prediction is geocoded, given its time zone and stored, then the screen closes.
 */
class LocationSearchController(
    @JvmField val view: SearchLocationActivityView,
    @JvmField val errorMapper: ErrorFactory,
    @JvmField val analytics: Analytics,
    @JvmField val repository: LocationRepository,
    @JvmField val adsConfig: AdsConfig,
    @JvmField val config: AppConfig
) {

    /** The query field's text (QueryTextListener); the same steps as PresenterCallback case 9. */
    fun search(query: String?) {
        analytics.logEvent("location_search", null, null)
        if (query != null) {
            analytics.logEvent("prediction_searched", query, null)
            (view as OverlayActivity).showOverlay()
            (view as LifecycleOwner).lifecycleScope.launch(block = LoadPredictionsContinuation(this, query, null))
        }
    }

    /** A prediction's row (ItemClickAction kind 8): store that place and return. */
    fun onEvent(position: Int, request: LocationRequest) {
        analytics.logEvent("prediction_selected", request.name, position)
        (view as OverlayActivity).showOverlay()
        (view as LifecycleOwner).lifecycleScope.launch(block = SaveLocationContinuation(this, request))
    }
}
