package locationedit

import analytics.Analytics
import app.location.GeoLocation
import app.location.LocationRepository
import app.timezone.TimeZoneModel
import app.timezone.TimeZoneSource
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity
import config.AdsConfig
import config.AppConfig
import error.ErrorFactory
import presenter.BasePresenter

/**
 * Presenter of the edit-place form. The field watchers (PresenterCallback 5-8) write into
 * [location] and set the fields' errors; the save button (ClickActionHandler 22) stores it.
 */
class EditLocationPresenter(
    @JvmField val view: EditLocationView,
    @JvmField val errorMapper: ErrorFactory,
    @JvmField val analytics: Analytics,
    @JvmField val navigator: EditLocationNavigator,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val timeZoneSource: TimeZoneSource,
    @JvmField val locationId: Int,
    @JvmField val adsConfig: AdsConfig,
    @JvmField val config: AppConfig
) : BasePresenter() {

    /** Set by FillEditFormAction once the place is read from the store. */
    lateinit var location: GeoLocation

    /** Save is offered only while no field shows an error. */
    fun refreshErrors() {
        val binding = (view as EditLocationActivity).binding()
        binding.saveButton.isEnabled = binding.nameLayout.error == null &&
            binding.latitudeLayout.error == null && binding.longitudeLayout.error == null
    }

    /** A zone picked in the time-zone sheet becomes the place's zone and is shown in its field. */
    fun handleSelectTimeZoneSuccess(timeZone: TimeZoneModel) {
        location = location.copy(timeZoneId = timeZone.id)
        (view as EditLocationActivity).binding().timeZoneView.setText(timeZone.id)
    }
}
