package app.location.flow

import app.presenter.ActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

/**
 * Suspends until the flow completes; a flow error is logged and ends collection.
 */
internal suspend fun MapPresenter.observeLocationState() {
    // Each selected place goes to the page's location observer (ActionFunction case 1), which
    // resets the page and then loads the place (or locates the device for the current location).
    val onLocationChanged = ActionFunction(this, MapPresenter::class.java, "onLocationChanged",
        "onLocationChanged(Lapp/location/GeoLocation;)V", 1)
    mapsInitializer.locationsStateFlow
        .onEach { onLocationChanged.invoke(it, null) }
        .catch { error ->
            analytics.logError(error)
        }.collect()
}

/** Java's handle on observeLocationState (the map-ready callback launches it). */
class ObserveLocationState(
    private val presenter: MapPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.observeLocationState()
}
