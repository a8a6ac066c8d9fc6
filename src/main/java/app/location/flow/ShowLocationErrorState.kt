package app.location.flow

import app.base.OverlayFragment
import app.tracking.fetchCurrentLocation
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException

/**
 * On success this shows the location; on failure it blanks the screen and shows a prompt and a
 * snackbar.
 */
internal suspend fun MapPresenter.showLocationErrorState() {
    mapsInitializer.fetchCurrentLocation()
        .onSuccess { location ->
            this.location = location
            screen.resetMapState()
            onLocationChanged(location)
            screen.setMyLocationEnabled(true)
        }.onFailure { error ->
            analytics.logError(error)

            // Placeholders replace stale values from the previous location.
            screen.run {
                binding.toolbar.setTitle(getString(R.string.text_app_name))
                binding.toolbar.setSubtitle("--")
                binding.toolbar.setNavigationIcon(R.drawable.ic_settings_apps)
                binding.locationHeader.title.setText("")
                binding.locationHeader.subtitle.setText("")
                binding.timesRow.startTime.setText("--:--")
                binding.timesRow.endTime.setText("--:--")
                binding.timesRow.label.setText("")
                setViewsVisible(false)
            }

            // Unavailable location service gets the no-data prompt; every other error gets the
            // permission prompt.
            if (error is LocationServiceUnavailableException) {
                screen.setNoDataPromptVisible(visible = true)
            } else {
                screen.setPermissionPromptVisible(visible = true)
            }

            val message = settings.messageFor(error)

            // Same cast requirement as in loadWeatherState.
            with(screen as OverlayFragment) {
                hideOverlay()
                showSnackbar(message)
            }
        }
}
