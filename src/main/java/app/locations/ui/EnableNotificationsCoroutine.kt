/*
 * Enables the channel at a position through entityDb and hands the result to the presenter:
 * success to handleChannelChange, failure to handleErrorChange, both with true.
 * EnableNotificationsCoroutine runs this as a suspend lambda on a coroutine scope.
 */
package app.locations.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun NotificationChannelPresenter2.enableNotifications(position: Int) {
    entityDb.enableChannel(position)
            .onSuccess {
                handleChannelChange(position, true)
            }
            .onFailure {
                // Cancellation is rethrown so the coroutine stops rather than being reported as a
                // channel error.
                if (it is CancellationException) throw it
                handleErrorChange(it, position, true)
            }
}

/** Started by NotificationSwitchListener as `new EnableNotificationsCoroutine(presenter, id, null)`. */
class EnableNotificationsCoroutine(private val presenter: NotificationChannelPresenter2, private val position: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.enableNotifications(position)
}
