package app.selection

import app.base.OverlayActivity

private class PersistNotificationAdded(private val owner: ActivityContext) {
    suspend operator fun invoke() {
        // Finishes with a result only if adding and logging succeed; any Throwable is logged and
        // hides the overlay instead.
        try {
            owner.notificationService.addNotification(owner.notificationSettings.toDomainSettings())
            owner.analytics.logEvent("notification_added")
            (owner.overlay as OverlayActivity).finishWithResult()
        } catch (exception: Throwable) {
            owner.analytics.logError(exception)
            (owner.overlay as OverlayActivity).hideOverlay()
        }
    }
}
