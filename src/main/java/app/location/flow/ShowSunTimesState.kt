/*
 * Loads sun times for the presenter's location at a chosen moment and turns them into a UI model.
 * The model is stored in the map state, and the formatted date, title and subtitle go into the
 * summary views. If the map exists, the dial moves to the model's position. Errors other than
 * cancellation are only logged. ShowSunTimesState lets the time slider launch this for a given
 * DateTime.
 */
package app.location.flow

import app.util.DateFormatter
import app.util2.LocationResultMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import android.widget.TextView
import kotlin.coroutines.Continuation

internal suspend fun MapPresenter.showSunTimesState(
    timeZone: DateTime,
) {
    // location must already be set: this !! runs before the Result chain, so a null escapes the
    // function instead of being logged.
    dataSource.load(location!!, timeZone)
        .map { resultHandler.toUiModel(it, screen.requireContext()) }
        .onSuccess { result ->
            mapState?.sunTimes = result

            // The moment is formatted in the location's own zone, taken from its timeZoneId, not
            // in the device's zone.
            val date = LocationResultMapper.formatInstant(DateFormatter(), timeZone, DateTimeZone.forID(location!!.timeZoneId))!!
            val details = screen.getBinding().summaryItem
            (details.networkState as TextView).text = date
            (details.videoStats as TextView).text = result.title
            (details.userEvents as TextView).text = result.subtitle

            // Dial updates run only once the map exists; before that, only the text changes.
            screen.mapState
                .takeIf { state -> state.map != null }
                ?.let { state ->
                    state.dialView.setCustomPosition(result.position)
                    // The dial is drawn into its marker's image, so the image is drawn anew.
                    state.dialMarker?.setIcon(state.dialIcon())
                    // The listener is then told the dial's new position.
                    state.positionListener?.onPositionChanged(state.currentPosition())
                }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            analytics.logError(error)
        }
}

/** Java's handle on showSunTimesState (the time slider launches it). */
class ShowSunTimesState(
    private val presenter: MapPresenter,
    private val time: DateTime,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.showSunTimesState(time)
}
