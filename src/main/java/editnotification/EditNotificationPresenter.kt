package editnotification

import analytics.Analytics
import app.AppComponents
import app.location.LocationRepository
import app.notification.NotificationService
import app.notification.NotificationUiModel
import app.notification.mapper.NavigatorFactory
import app.sun2.DorlaVoInteractor
import config.AdsConfig
import config.AppConfig

/**
 * Presenter of the edit-reminder screen for the reminder [notificationId]. Its click and selection
 * bodies are app.home.ActionHandler cases 7-10, ads.PresenterCallback's default case and
 * app.presenter.ActionFunction cases 7-9; the loaders and the save and delete jobs are in
 * EditNotificationCoroutines.kt.
 */
class EditNotificationPresenter(
    @JvmField val view: EditNotificationView,
    @JvmField val analytics: Analytics,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val notificationService: NotificationService,
    @JvmField val appComponents: AppComponents,
    @JvmField val dorlaVoRepository: DorlaVoInteractor,
    @JvmField val timeFormatter: NavigatorFactory,
    /** Offset of the first weekday button (0 Sunday, 1 Monday, ...). */
    @JvmField val weekdays: Int,
    @JvmField val notificationId: Int,
    @JvmField val adsConfig: AdsConfig,
    @JvmField val config: AppConfig
) {
    /** The stored reminder, set by the NotificationFilters loader. */
    lateinit var notification: NotificationUiModel
}
