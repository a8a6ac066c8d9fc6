package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun HomePresenter.loadLocation() {
    // Failures while reading or storing the location are only logged, and the caller is not told.
    // The current location was just turned off, so the first saved place is selected.
    try {
        val location = settings.getFirstLocation()
        settings.selectLocation(location, false)
    } catch (error: Throwable) {
        analytics.logError(error)
    }
}

/** Java's handle on loadLocation (the permission result and the disable-current-location click). */
class LoadLocationCoroutine(private val presenter: HomePresenter, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadLocation()
}
