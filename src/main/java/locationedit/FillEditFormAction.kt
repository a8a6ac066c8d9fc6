/*
 * Loads the location for the presenter's locationId and fills the edit form with it, as a suspend
 * block launched with the presenter. On success the result is stored as presenter.location, which
 * later actions read. The fields are then set, the cursor is placed and the keyboard is shown. The
 * overlay is hidden on both success and failure.
 */
package locationedit

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FillEditFormAction(private val presenter: EditLocationPresenter) : suspend (CoroutineScope) -> Unit {

    /** Java launches the action as a suspend block: `new FillEditFormAction(presenter, null)`. */
    constructor(presenter: EditLocationPresenter, completion: Continuation<*>?) : this(presenter)

    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.locationRepository.getLocation(presenter.locationId)
            .onSuccess { location ->
                presenter.location = location

                // The cast requires the view to be an EditLocationActivity, and any other view
                // type throws ClassCastException here.
                val activity = presenter.view as EditLocationActivity

                val binding = activity.binding()
                binding.nameText.setText(location.name)
                binding.countryText.setText(location.country)
                binding.latitudeText.setText(location.latitude.toString())
                binding.longitudeText.setText(location.longitude.toString())
                binding.timeZoneView.setText(location.timeZoneId)
                // Places the cursor after the last character, so a name of length 6 gets selection
                // 6.
                binding.nameText.setSelection(location.name.length)
                binding.nameText.requestFocus()

                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)

                presenter.view.hideOverlay()
            }
            .onFailure {
                presenter.analytics.logException(it)
                presenter.view.hideOverlay()
            }
    }
}
