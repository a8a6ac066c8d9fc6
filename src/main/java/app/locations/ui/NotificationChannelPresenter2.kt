package app.locations.ui

import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.notification.NotificationService
import app.notification.NotificationUiModel
import app.notification.channel.ChannelManager
import app.result.ActivityResultHelper
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity
import kotlinx.coroutines.launch

/**
 * Presenter of the reminders page (fragment binding 5 of the graph). The list loads through
 * LoadNotificationsCoroutine.kt, the row switches through Enable/DisableNotificationsCoroutine.kt,
 * the add button through ClickActionHandler case 0; a row opens the edit screen.
 */
class NotificationChannelPresenter2(
    @JvmField val baseView: LocationsFragment,
    @JvmField val analytics: Analytics,
    @JvmField val entityDb: NotificationService,
    @JvmField val channelManager: ChannelManager,
    @JvmField val permissions: ActivityResultHelper
) {
    /** The scope owner of the page's coroutines. */
    @JvmField
    val viewModel: LifecycleOwner = baseView

    /** Sort keys of the list: the place's name, then the sun phase's id (ResultExtractor). */
    @Suppress("UNCHECKED_CAST")
    val selectorBell = ResultExtractor.SOURCE_EXTRACTOR as (NotificationUiModel) -> Comparable<*>?

    @Suppress("UNCHECKED_CAST")
    val selectorPrice = ResultExtractor.VALUE_EXTRACTOR as (NotificationUiModel) -> Comparable<*>?

    /** Loads the reminders into the list. */
    fun refresh() {
        viewModel.lifecycleScope.launch { loadNotifications() }
    }

    /** A row was tapped: edit that reminder (request 190; the page reloads on RESULT_OK). */
    fun onEvent(position: Int, item: NotificationUiModel) {
        val context = baseView.context ?: return
        val intent = Intent(context, EditNotificationActivity::class.java)
            .putExtra(EditNotificationActivity.EXTRA_NOTIFICATION_ID, item.id)
        baseView.startActivityForResult(intent, 190)
    }

    /** A switch change was stored (its alarms are scheduled or cancelled): show the list as stored. */
    fun handleChannelChange(id: Int, enabled: Boolean) {
        refresh()
    }

    /** A switch change failed: the list is shown as stored again, which puts the switch back. */
    fun handleErrorChange(error: Throwable, id: Int, enabled: Boolean) {
        analytics.logError(error)
        refresh()
    }

    companion object {
        /** Notifications may be posted: open the add screen (request 180). */
        @JvmStatic
        fun onPermissionGranted(presenter: NotificationChannelPresenter2) {
            val context = presenter.baseView.context ?: return
            presenter.baseView.startActivityForResult(Intent(context, AddNotificationActivity::class.java), 180)
        }
    }
}
