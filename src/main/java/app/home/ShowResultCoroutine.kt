/*
 * Computes results for the selected date at the given location, maps them to UI state and renders
 * the whole page. Any failure in these steps is logged, the overlay is hidden and a message built
 * from the error is shown. ShowResultCoroutine holds the presenter and location so Java can launch
 * it.
 */
package app.home

import app.location.GeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun HomePresenter.showResult(location: GeoLocation) {
    try {
        val ui = uiMapper.toUi(locationProvider.calculate(selectedDate, location))
        HomePresenter.render(this, ui)
    } catch (error: Throwable) {
        analytics.logError(error)
        val msg = repository.create(error)
        this.view.hideOverlay()
        this.view.showSnackbar(msg)
    }
}

/** Java's handle on showResult (HomePresenter.saveNotification launches it). */
class ShowResultCoroutine(
    private val presenter: HomePresenter,
    private val location: GeoLocation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.showResult(location)
}
