package app.location.flow

/**
 * Any failure is only logged; no error UI is shown here.
 */
internal suspend fun MapPresenter.fetchLocationState() {
    runCatching {
        val location = mapsInitializer.getFirstLocation()
        mapsInitializer.selectLocation(location, useStoredLocation = false)
    }.onFailure { error ->
        analytics.logError(error)
    }
}
