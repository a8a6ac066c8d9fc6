package locationedit

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity
import kotlinx.coroutines.CoroutineScope

class FillEditFormAction(private val presenter: EditLocationPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.locationRepository.getLocation(presenter.locationId)
            .onSuccess { location ->
                presenter.location = location

                // Requires the view to be EditLocationActivity. Any other view fails this cast.
                val activity = presenter.view as EditLocationActivity

                activity.binding.name.setText(location.name)
                activity.binding.address.setText(location.address)
                activity.binding.latitude.setText(location.latitude.toString())
                activity.binding.longitude.setText(location.longitude.toString())
                activity.binding.description.setText(location.description)
                // Puts the cursor after the loaded name.
                activity.binding.name.setSelection(location.name.length)
                activity.binding.name.requestFocus()

                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Shows the keyboard for the focused name field.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)

                // The overlay is hidden on both success and failure.
                presenter.view.hideOverlay()
            }
            .onFailure {
                presenter.analytics.logException(it)
                presenter.view.hideOverlay()
            }
    }
}
