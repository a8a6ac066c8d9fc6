package locations

import app.base.OverlayActivity
import app.location.GeoLocation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the list's order as the rows now stand: each place gets its position, counted from 1, as
 * its order (the mapper reads an order of 0 as none and falls back to the place's id).
 * Launched from LocationsActivity's save item as `new SaveOrderCoroutine(presenter, items, null)`.
 */
class SaveOrderCoroutine(
    private val presenter: LocationsPresenter,
    private val items: List<GeoLocation>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ordered = ArrayList(items.mapIndexed { index, location -> location.copy(order = index + 1) })
        presenter.repository.saveLocations(ordered)
            .onSuccess {
                presenter.analytics.logEvent("location_order_saved", null, it.size)
                presenter.load()
            }
            .onFailure {
                if (it is CancellationException) throw it
                presenter.analytics.logError(it)
                val view = presenter.view as OverlayActivity
                view.hideOverlay()
                view.showSnackbar(presenter.errorFactory.create(it))
            }
    }
}
