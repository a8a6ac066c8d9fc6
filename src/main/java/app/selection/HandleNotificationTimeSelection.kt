package app.selection

import app.presenter.ActionFunction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started by AddNotificationActivity as `new HandleNotificationTimeSelection(presenter, null)`. */
class HandleNotificationTimeSelection(private val owner: AddNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Same pattern as location selection, using the notification-time stream and handler.
        // The handler is ActionFunction case 5.
        val handleSelectNotificationTimeSuccess = ActionFunction(owner, AddNotificationPresenter::class.java, "handleSelectNotificationTimeSuccess",
                "handleSelectNotificationTimeSuccess(Lnotifybefore/NotifyBeforeOption;)V", 5)
        owner.appComponents
            .notificationTimeStream
            .collect { handleSelectNotificationTimeSuccess.invoke(it, null) }
    }
}
