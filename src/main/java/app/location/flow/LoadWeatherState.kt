package app.location.flow

import app.base.OverlayFragment
import app.geo.GeoLocation
import app.solar.SunBundleLoader
import kotlinx.coroutines.coroutineScope

internal suspend fun MapPresenter.loadWeatherState(location: GeoLocation) {
    runCatching {
        // coroutineScope waits for every child of the loader, and any failure is rethrown into
        // runCatching.
        val result = coroutineScope(
            SunBundleLoader(
                location = location,
                calendar = calendar,
                sunEventsProvider = dataSource,
            )
        )
        bindState(resultHandler.toState(result))
    }.onFailure { e ->
        analytics.logError(e)
        val message = settings.messageFor(e)

        // Requires screen to be an OverlayFragment, because the cast would throw inside onFailure.
        with(screen as OverlayFragment) {
            hideOverlay()
            showSnackbar(message)
        }
    }
}
