/*
 * Tries to save a location and, on success, passes the save result to onLocationChanged; failures
 * other than cancellation are only logged. UpdateLocationState lets the map toolbar's save item
 * launch it.
 */
package app.location.flow

import app.location.GeoLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MapPresenter.updateLocationState(
    location: GeoLocation,
) {
    // The value returned by the save, not the argument, is what gets loaded.
    mapsInitializer.trySaveLocation(location)
        .onSuccess(this::onLocationChanged)
        .onFailure { error ->
            if (error is CancellationException) throw error
            analytics.logError(error)
        }
}

/** Java's handle on updateLocationState (the map toolbar's save item launches it). */
class UpdateLocationState(
    private val presenter: MapPresenter,
    private val location: GeoLocation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.updateLocationState(location)
}
