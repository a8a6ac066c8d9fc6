package app.selection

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
 * Presenter of the add-reminder screen. Its click and selection bodies are app.home.ActionHandler
 * cases 3-6, ads.PresenterCallback case 10 and app.presenter.ActionFunction cases 4-6; they all work
 * on [draft], the reminder being written.
 */
class AddNotificationPresenter(
    @JvmField val view: AddNotificationView,
    @JvmField val analytics: Analytics,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val notificationService: NotificationService,
    @JvmField val appComponents: AppComponents,
    @JvmField val dorlaVoRepository: DorlaVoInteractor,
    @JvmField val timeFormatter: NavigatorFactory,
    @JvmField val firstDayOfWeek: Int,
    @JvmField val adsSettings: AdsConfig,
    @JvmField val config: AppConfig
) {
    /** A new reminder: on, every day, at the time of the phase; place and phase still to pick. */
    @JvmField
    val draft = NotificationUiModel(0, null, null, false, "", true, true, true, true, true, true, true, true, 0)
}
