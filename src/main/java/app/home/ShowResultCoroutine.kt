package app.home

import app.maps.CoordinatePoint

internal suspend fun DorlaVoPresenter.showResult(location: CoordinatePoint) {
    try {
        // On any failure the overlay is hidden and the message mapped from the error is shown.
        val ui = uiMapper.toUi(locationProvider.calculate(selectedDate, location))
        render(ui)
    } catch (error: Throwable) {
        analytics.logError(error)
        val msg = repository.getErrorMessage(error)
        this.view.hideOverlay()
        this.view.showSnackbar(msg)
    }
}
