package editnotification

import app.base.OverlayActivity
import app.presenter.ActionFunction
import app.sun2.DorlaVoRepository
import app.util.AppUtils
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines of the edit-reminder screen. Java starts each as `new X(presenter, null)` in the
 * view's lifecycle scope: the three selection collectors and the loader from
 * EditNotificationActivity.onCreate, the delete from its menu, the save from ActionHandler case 7.
 */

/** Places picked on the location sheet go to ActionFunction case 7. */
class LocationLoader(private val presenter: EditNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handleSelectLocationSuccess = ActionFunction(presenter, EditNotificationPresenter::class.java, "handleSelectLocationSuccess",
                "handleSelectLocationSuccess(Lapp/location/GeoLocation;)V", 7)
        presenter.locationRepository.selectedStateFlow.collect { handleSelectLocationSuccess.invoke(it, null) }
    }
}

/** Notify-before choices go to ActionFunction case 8. */
class TimeLoader(private val presenter: EditNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handleSelectNotificationTimeSuccess = ActionFunction(presenter, EditNotificationPresenter::class.java, "handleSelectNotificationTimeSuccess",
                "handleSelectNotificationTimeSuccess(Lnotifybefore/NotifyBeforeOption;)V", 8)
        presenter.appComponents.notificationTimeStream.collect { handleSelectNotificationTimeSuccess.invoke(it, null) }
    }
}

/** Sun phases picked on the sun-phase sheet go to ActionFunction case 9. */
class SunPhaseLoader(private val presenter: EditNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handleSelectDorlaVoSuccess = ActionFunction(presenter, EditNotificationPresenter::class.java, "handleSelectDorlaVoSuccess",
                "handleSelectDorlaVoSuccess(Lapp/solar/DorlaVo;)V", 9)
        (presenter.dorlaVoRepository as DorlaVoRepository).dorlaVoFlow.collect { handleSelectDorlaVoSuccess.invoke(it, null) }
    }
}

/**
 * Loads the reminder [EditNotificationPresenter.notificationId] and shows its fields and weekday
 * checks. A reminder that is gone (deleted meanwhile) closes the screen.
 */
class NotificationFilters(private val presenter: EditNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = presenter.view as EditNotificationActivity
        presenter.notificationService.getActiveNotifications()
            .mapCatching { list -> AppUtils.toUiModel(list.first { it.id == presenter.notificationId }) }
            .onSuccess { notification ->
                // Set before the name field: its text watcher writes into the loaded reminder.
                presenter.notification = notification
                val binding = activity.getBinding()
                binding.enabledSwitch.isChecked = notification.isEnabled
                binding.nameInput.text = notification.name
                binding.locationInput.text = notification.location?.name
                binding.dorlaVoInput.text = notification.dorlaVo?.fullName
                binding.notifyBeforeInput.text = presenter.timeFormatter.format(notification.notifyBefore)
                activity.weekdayButtons.updateChecks(notification.monday, notification.tuesday, notification.wednesday,
                        notification.thursday, notification.friday, notification.saturday, notification.sunday)
            }
            .onFailure {
                presenter.analytics.logError(it)
                activity.finish()
            }
    }
}

/** Deletes the reminder and cancels its alarms (NotificationService.deleteNotification). */
class NotificationDeleter(private val presenter: EditNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = presenter.view as OverlayActivity
        activity.showOverlay()
        try {
            presenter.notificationService.deleteNotification(presenter.notificationId)
            activity.finishWithResult()
        } catch (exception: Throwable) {
            presenter.analytics.logError(exception)
            activity.hideOverlay()
        }
    }
}

/** Stores the changed reminder and reschedules its alarms (NotificationService.updateNotification). */
class PersistNotificationEdited(private val presenter: EditNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = presenter.view as OverlayActivity
        try {
            presenter.notificationService.updateNotification(AppUtils.toRecord(presenter.notification))
            activity.finishWithResult()
        } catch (exception: Throwable) {
            presenter.analytics.logError(exception)
            activity.hideOverlay()
        }
    }
}
