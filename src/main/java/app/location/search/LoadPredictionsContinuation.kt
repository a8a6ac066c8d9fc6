/*
 * Loads location predictions for a query inside a coroutine. The class wraps loadPredictions as a
 * suspend block that Java can launch, and the function asks the repository for matches. On success
 * it logs the count, fills the adapter and hides the overlay. On failure it logs the error, clears
 * the list, hides the overlay and shows a mapped message.
 */
package app.location.search

import app.base.OverlayActivity
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The prediction load as a suspend block; PresenterCallback case 9 launches it from Java as
 * `new LoadPredictionsContinuation(controller, query, null)`.
 */
class LoadPredictionsContinuation(
    private val presenter: LocationSearchController,
    private val query: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPredictions(presenter, query)
}

/**
 * The presenter's view is cast to both SearchLocationActivity and OverlayActivity, so it must be
 * both or the cast throws.
 */
suspend fun loadPredictions(presenter: LocationSearchController, query: String) {
    presenter.repository.findLocations(query)
        .onSuccess { predictions ->
            presenter.analytics.logEvent("predictions_loaded", count = predictions.size)
            (presenter.view as SearchLocationActivity).adapter.setItems(predictions)
            (presenter.view as OverlayActivity).hideOverlay()
        }
        .onFailure { error ->
            presenter.analytics.logError(error)
            (presenter.view as SearchLocationActivity).adapter.setItems(emptyList())
            val message = presenter.errorMapper.create(error)
            with(presenter.view as OverlayActivity) {
                hideOverlay()
                showSnackbar(message)
            }
        }
}
