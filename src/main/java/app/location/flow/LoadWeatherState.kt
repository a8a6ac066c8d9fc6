/*
 * Runs a SunBundleLoader for one location and binds the converted result to the page. On failure
 * it logs the error, removes the overlay and shows a snackbar. LoadWeatherState lets Java launch
 * this for a given location.
 */
package app.location.flow

import app.base.OverlayFragment
import app.location.GeoLocation
import app.solar.SunBundleLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MapPresenter.loadWeatherState(location: GeoLocation) {
    runCatching {
        // coroutineScope gives the loader a scope and waits for all of its child work, so a
        // failure in any child ends up in onFailure below.
        val result = coroutineScope {
            with(SunBundleLoader(location, calendar, dataSource)) { invoke() }
        }
        // The raw result is turned into a page state with the screen's context before it is bound.
        MapPresenter.bindState(this, resultHandler.toState(result, screen.requireContext()))
    }.onFailure { e ->
        if (e is CancellationException) throw e
        analytics.logError(e)
        val message = settings.create(e)

        // Here screen must be an OverlayFragment, or the cast throws.
        with(screen as OverlayFragment) {
            hideOverlay()
            showSnackbar(message)
        }
    }
}

/** Java's handle on loadWeatherState (MapPresenter.onLocationChanged launches it). */
class LoadWeatherState(
    private val presenter: MapPresenter,
    private val location: GeoLocation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadWeatherState(location)
}
