package app.location.flow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Suspends until the flow completes; a flow error is logged and ends collection.
 */
internal suspend fun MapPresenter.observeLocationState() {
    mapsInitializer.locationsStateFlow
        .onEach(this::onLocationChanged)
        .catch { error ->
            analytics.logError(error)
        }.collect()
}
