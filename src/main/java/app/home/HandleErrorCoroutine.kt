/*
 * Retries locating the device with a forced refresh and name lookup. On success the location
 * becomes the draft and goes to saveNotification. On failure the error is logged, the toolbar and
 * coordinate fields are reset, one of two panels is shown, and a message built from the error is
 * shown. HandleErrorCoroutine lets Java launch this and ignores its scope and continuation.
 */
package app.home

import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun HomePresenter.handleError() {
    val result = settings.getCurrentLocation(forceRefresh = true, resolveName = true)

    result
        .onSuccess { location ->
            draft = location
            saveNotification(location)
        }
        .onFailure { error ->
            analytics.logError(error)

            // update text fields
            this@handleError.view.getBinding().toolbar.title =
                this@handleError.view.getString(R.string.location_title_default)
            this@handleError.view.getBinding().toolbar.subtitle =
                "--"
            this@handleError.view.getBinding().toolbar.setNavigationIcon(
                R.drawable.ic_pin_off
            )
            this@handleError.view.getBinding().coordinates.coordinatesView.setText("")
            this@handleError.view.getBinding().coordinates.label.setText("")

            this@handleError.view.setContentVisibility(false)
            // A LocationServiceUnavailableException shows the set panel; every other error shows
            // the rise panel.
            if (error is LocationServiceUnavailableException) {
                this@handleError.view.setSetVisible(true)
            } else {
                this@handleError.view.setRiseVisible(true)
            }

            // The overlay is hidden only after the message has been built from the error.
            val msg = repository.create(error)
            this@handleError.view.hideOverlay()
            this@handleError.view.showSnackbar(msg)
        }
}

/** Java's handle on handleError (HomePresenter.requestLocation launches it). */
class HandleErrorCoroutine(private val presenter: HomePresenter, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.handleError()
}
