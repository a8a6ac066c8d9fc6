/*
 * Loads active notifications from entityDb into the settings list and logs either the count or the
 * error. The loading overlay is hidden on both success and failure.
 */
package app.locations.ui

import app.maps.MapsUtils.setVisibleOrGone
import app.settings.SettingsBinding
import app.util.AppUtils
import kotlinx.coroutines.CancellationException

suspend fun NotificationChannelPresenter2.loadNotifications() {
    entityDb.getActiveNotifications()
            .onSuccess {
                // Sorted by selectorBell first; selectorPrice only breaks ties.
                val settingsList = it.map { notification -> AppUtils.toUiModel(notification) }
                        .sortedWith(compareBy(selectorBell, selectorPrice))

                analytics.logEvent("notifications_loaded", count = settingsList.size)

                // The empty view is visible only when no notification came back, so a list of size
                // 0 shows it.
                val on = settingsList.isEmpty()
                setVisibleOrGone((baseView.binding2.value as SettingsBinding).emptyView, on)

                baseView.adapter.submitList(settingsList)
                baseView.hideOverlay()
            }
            .onFailure {
                if (it is CancellationException) throw it
                analytics.logError(it)
                baseView.hideOverlay()
            }
}
