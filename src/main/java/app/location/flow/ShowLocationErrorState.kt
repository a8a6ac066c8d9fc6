/*
 * Asks for the device's current location with a forced refresh and name lookup. On success it
 * stores the location, resets the map, loads the place and turns on my-location. On failure it
 * blanks the page, shows the prompt that matches the error, and replaces the overlay with a
 * snackbar message. ShowLocationErrorState lets Java launch it.
 */
package app.location.flow

import app.base.OverlayFragment
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MapPresenter.showLocationErrorState() {
    mapsInitializer.getCurrentLocation(forceRefresh = true, resolveName = true)
        .onSuccess { location ->
            this.location = location
            // The field is set before loading because showSunTimesState reads location with !! and
            // needs it.
            screen.resetMapState()
            // The loader (MapPresenter.onLocationChanged), not the page's location observer: the
            // observer would locate the device again for the current location, without end.
            onLocationChanged(location)
            // My-location is enabled only after a location was obtained.
            screen.setMyLocationEnabled(true)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            analytics.logError(error)

            // Each field falls back to the app name, a dash placeholder or empty text, and the
            // content views are hidden, so no earlier place stays on screen.
            screen.run {
                getBinding().toolbar.setTitle(getString(R.string.text_app_name))
                getBinding().toolbar.setSubtitle("--")
                getBinding().toolbar.setNavigationIcon(R.drawable.ic_settings_apps)
                getBinding().coordinatesItem.coordinatesView.setText("")
                getBinding().coordinatesItem.label.setText("")
                getBinding().listItem.labelTwo.setText("--:--")
                getBinding().listItem.tvMaxSpeedRange.setText("--:--")
                getBinding().listItem.labelThree.setText("")
                setViewsVisible(false)
            }

            // A LocationServiceUnavailableException gets the no-data prompt; any other error gets
            // the permission prompt.
            if (error is LocationServiceUnavailableException) {
                screen.setNoDataPromptVisible(true)
            } else {
                screen.setPermissionPromptVisible(true)
            }

            // settings.create builds the snackbar text from the error.
            val message = settings.create(error)

            with(screen as OverlayFragment) {
                hideOverlay()
                showSnackbar(message)
            }
        }
}

/** Java's handle on showLocationErrorState (MapPresenter.onLocationRequested launches it). */
class ShowLocationErrorState(
    private val presenter: MapPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.showLocationErrorState()
}
