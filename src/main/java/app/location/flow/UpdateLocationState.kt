package app.location.flow

import app.geo.GeoLocation

internal suspend fun MapPresenter.updateLocationState(
    location: GeoLocation,
) {
    // Only a successfully saved location reaches onLocationChanged; failures are just logged.
    mapsInitializer.trySaveLocation(location)
        .onSuccess(this::onLocationChanged)
        .onFailure { error ->
            analytics.logError(error)
        }
}
