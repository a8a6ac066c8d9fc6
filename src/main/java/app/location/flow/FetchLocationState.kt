/*
 * Selects, with saving, the first location the maps initializer returns, and logs any failure;
 * FetchLocationState wraps this as a suspend lambda that Java can pass to a coroutine launcher.
 */
package app.location.flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MapPresenter.fetchLocationState() {
    runCatching {
        val location = mapsInitializer.getFirstLocation()
        mapsInitializer.selectLocation(location, withoutSaving = false)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // Cancellation is rethrown first, so the coroutine still stops when cancelled and only
        // other errors reach the log.
        analytics.logError(error)
    }
}

/** Java's handle on fetchLocationState (`new FetchLocationState(presenter, null)` handed to launch). */
class FetchLocationState(
    private val presenter: MapPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.fetchLocationState()
}
