package app.location.search

import locations.LocationRequest
import app.base.OverlayActivity

/**
 * On success the screen closes with a result. On failure the error is logged, the overlay hidden
 * and a mapped message shown, so the screen stays open.
 */
suspend fun saveLocation(presenter: LocationSearchController, request: LocationRequest) {
    presenter.repository.searchLocation(request.query)
        .onSuccess { location ->
            presenter.analytics.logEvent("location_added", location.id)
            (presenter.view as OverlayActivity).finishWithResult()
        }
        .onFailure { error ->
            presenter.analytics.logError(error)
            val message = presenter.errorMapper.toMessage(error)
            with(presenter.view as OverlayActivity) {
                hideOverlay()
                showSnackbar(message)
            }
        }
}
