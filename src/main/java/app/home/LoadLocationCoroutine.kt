package app.home

internal suspend fun DorlaVoPresenter.loadLocation() {
    // Failures while reading or storing the location are only logged, and the caller is not told.
    try {
        val location = settings.getLocation()
        settings.setLocation(location, forceInit = false)
    } catch (error: Throwable) {
        analytics.logError(error)
    }
}
