package app.home

import app.maps.CoordinatePoint
import app.time.DateTime

internal suspend fun DorlaVoPresenter.updateUi(date: DateTime, location: CoordinatePoint) {
    // Any failure leaves the previous moon data unchanged and is not logged.
    try {
        val ui = uiMapper.toUi(locationProvider.calculate(date, location))
        this.view.setMoonData(ui.moonIllumination, ui.moonPhase, ui.moonAge)
    } catch (e: Throwable) {
        // errors are ignored here
    }
}
