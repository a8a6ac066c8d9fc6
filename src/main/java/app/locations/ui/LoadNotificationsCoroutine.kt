package app.locations.ui

import mapping.toEntitySettings
import viewutils.setVisibleOrGone

suspend fun NotificationChannelPresenter.loadNotifications() {
    entityDb.getActiveNotifications()
            .onSuccess {
                // Sorted by selectorBell first; selectorPrice only breaks ties.
                val settingsList = it.map { notification -> notification.toEntitySettings() }
                        .sortedWith(compareBy(selectorBell, selectorPrice))

                analytics.logEvent("notifications_loaded", count = settingsList.size)

                val on = settingsList.isEmpty()
                // The empty view is shown only when no settings came back.
                setVisibleOrGone(baseView.binding.emptyView, on)

                baseView.adapter.submitList(settingsList)
                baseView.hideOverlay()
            }
            .onFailure {
                analytics.logError(it)
                // The overlay is hidden on failure too, so it never stays up after an error.
                baseView.hideOverlay()
            }
}
