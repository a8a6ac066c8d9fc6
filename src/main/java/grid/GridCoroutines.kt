package grid

import app.location.GeoLocation
import app.location.LocationRepository
import app.presenter.ActionFunction
import app.presenter.ApplyDateCoroutine
import app.presenter.ErrorHandlingLambda
import app.presenter.GridPresenter
import app.solar.PairedSummaryCoroutine
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import kotlin.coroutines.Continuation

// The sun-times page's coroutine bodies. GridPresenter, NotificationView and ClickActionHandler
// create them from Java as `new X(presenter, ..., null)` and hand them to launch.

/**
 * Follows the selected place: each selection first takes the page's "date" argument in that
 * place's zone (ApplyDateCoroutine), then goes to the presenter's location handler
 * (ActionFunction 0); a failure is logged (ErrorHandlingLambda 0).
 */
class SelectedDateCoroutine(
    private val presenter: GridPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val date: Long?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val onLocation = ActionFunction(presenter, GridPresenter::class.java, "handleSelectLocationSuccess",
            "handleSelectLocationSuccess(Lapp/location/GeoLocation;)V", 0)
        presenter.locationRepository.locationsStateFlow
            .onEach { ApplyDateCoroutine(presenter, null, date).invoke(it, null) }
            .catch { ErrorHandlingLambda(presenter, null, 0).invoke(this, it, null) }
            .collect { onLocation.invoke(it, null) }
    }
}

/** Loads and shows the day's sun phases of [location] on the presenter's selected date. */
class UpdateLocationCoroutine(
    private val presenter: GridPresenter,
    private val location: GeoLocation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = presenter.view
        view.showOverlay()
        try {
            // the picked day, taken in the place's own zone
            val date = presenter.selectedDate.withZoneRetainFields(DateTimeZone.forID(location.timeZoneId))
            val grid = withContext(Dispatchers.Default) {
                PairedSummaryCoroutine(location, date, presenter.calculatorHolder)(this)
            }
            val state = presenter.moonPhaseFormatter.map(grid)
            view.showEmptyState(false)
            view.setContentVisible(true)
            GridPresenter.renderGrid(presenter, state)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            presenter.analytics.logError(e)
            view.setContentVisible(false)
            view.showEmptyState(true)
        } finally {
            view.hideOverlay()
        }
    }
}

/**
 * Finds the device's location (permission granted) and loads it; without a location service the
 * page offers the location settings, without a fix it offers to turn the current location off.
 */
class RequestLocationCoroutine(
    private val presenter: GridPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = presenter.locationRepository.getCurrentLocation(forceRefresh = false, resolveName = true)
        val location = result.getOrNull()
        if (location != null) {
            presenter.currentLocation = location
            presenter.updateLocation(location)
            return
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) presenter.analytics.logError(error)
        val view = presenter.view
        view.hideOverlay()
        view.setContentVisible(false)
        if (error is LocationServiceUnavailableException) {
            view.setNoServiceVisible(true)
        } else {
            view.setNoLocationVisible(true)
        }
    }
}

/**
 * After the current location was turned off: selects the stored place again, or the first saved
 * place when the stored choice was the current location, and so reloads the page.
 */
class ReloadLocationCoroutine(
    private val presenter: GridPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = presenter.locationRepository
        try {
            val id = repository.preferences.preferences.getInt(LocationRepository.SELECTED_LOCATION_KEY, -1)
            val location = if (id == -1) {
                repository.fetchFirstLocation()
            } else {
                runCatching { repository.fetchLocation(id) }.getOrElse { repository.fetchFirstLocation() }
            }
            repository.selectLocation(location, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            presenter.analytics.logError(e)
            presenter.view.showEmptyState(true)
        }
    }
}
