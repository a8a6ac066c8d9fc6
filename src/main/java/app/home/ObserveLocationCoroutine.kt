package app.home

import app.location.GeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

internal suspend fun HomePresenter.observeLocation(selectedLocationMillis: Long?) {
    // A StateFlow never completes, so this suspends until it is cancelled. After catch runs,
    // location changes are no longer observed.
    settings.locationsStateFlow
        .onEach {
            processChange(
                timestamp = selectedLocationMillis,
                locations = it
            )
        }
        .onEach(this::onLocationChanged)
        .catch { this@observeLocation.handleError() }
        .collect()
}

/** Before a selected place is loaded: a date passed to the page is taken in that place's zone. */
internal fun HomePresenter.processChange(timestamp: Long?, locations: GeoLocation) {
    NotificationSaveJob(null, timestamp, this).invoke(locations, null)
}

/** Java's handle on observeLocation (HomePresenter.bindView launches it once per page). */
class ObserveLocationCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val selectedLocationMillis: Long?,
    private val presenter: HomePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.observeLocation(selectedLocationMillis)
}
