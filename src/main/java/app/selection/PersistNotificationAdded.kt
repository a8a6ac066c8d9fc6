/*
 * Saves the presenter's draft as a notification record, logs a success event and closes the
 * overlay activity with a result. If any of those steps throws, the error is logged and the
 * overlay is only hidden, so the screen stays open.
 */
package app.selection

import app.base.OverlayActivity
import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by app.home.ActionHandler case 3 as `new PersistNotificationAdded(presenter, null)`. */
class PersistNotificationAdded(private val owner: AddNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            owner.notificationService.addNotification(AppUtils.toRecord(owner.draft))
            // Reached only when addNotification returns without throwing, so this event is not
            // logged for a failed save.
            owner.analytics.logEvent("notification_added")
            (owner.view as OverlayActivity).finishWithResult()
        } catch (exception: Throwable) {
            owner.analytics.logError(exception)
            (owner.view as OverlayActivity).hideOverlay()
        }
    }
}
