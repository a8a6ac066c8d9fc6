/*
 * Recomputes moon data for a chosen date and location and sends only the angle, illumination and
 * rows to the view, with no full render. Any exception is swallowed, so a failed update leaves the
 * previous values on screen and shows no message.
 */
package app.home

import app.location.GeoLocation
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import kotlin.coroutines.Continuation

internal suspend fun HomePresenter.updateUi(date: DateTime, location: GeoLocation) {
    try {
        val ui = uiMapper.toUi(locationProvider.calculate(date, location))
        this.view.setMoonData(ui.angle, ui.illumination, ui.rows)
    } catch (e: Throwable) {
        // errors are ignored here
    }
}

/** Java's handle on updateUi (the time slider's SeekBarListener kind 1 launches it). */
class UpdateUiCoroutine(
    private val presenter: HomePresenter,
    private val date: DateTime,
    private val location: GeoLocation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.updateUi(date, location)
}
