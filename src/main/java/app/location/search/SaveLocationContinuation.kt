/*
 * Stores a picked prediction inside a coroutine. The class wraps saveLocation as a suspend block,
 * and the function looks up the request's query through the repository. On success it logs the new
 * location id and finishes the view with a result. On failure it logs the error, hides the overlay
 * and shows a mapped message.
 */
package app.location.search

import app.location.LocationRequest
import app.base.OverlayActivity
import kotlinx.coroutines.CoroutineScope

/** The store of a picked prediction as a suspend block, launched by LocationSearchController.onEvent. */
class SaveLocationContinuation(
    private val presenter: LocationSearchController,
    private val request: LocationRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveLocation(presenter, request)
}

suspend fun saveLocation(presenter: LocationSearchController, request: LocationRequest) {
    presenter.repository.searchLocation(request.query)
        .onSuccess { location ->
            presenter.analytics.logEvent("location_added", location.id)
            (presenter.view as OverlayActivity).finishWithResult()
        }
        .onFailure { error ->
            presenter.analytics.logError(error)
            val message = presenter.errorMapper.create(error)
            with(presenter.view as OverlayActivity) {
                hideOverlay()
                showSnackbar(message)
            }
        }
}
