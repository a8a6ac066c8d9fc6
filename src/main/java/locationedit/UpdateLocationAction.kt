package locationedit

import kotlinx.coroutines.CoroutineScope

class UpdateLocationAction(private val presenter: EditLocationPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Saves presenter.location, including any edits already applied to it.
        presenter.locationRepository.trySaveLocation(presenter.location)
            .onSuccess { location ->
                presenter.analytics.logEvent("location_updated")
                presenter.view.finishWithResult()
            }
            .onFailure {
                presenter.analytics.logException(it)
                // On failure nothing is shown to the user, who stays on the form.
                presenter.view.hideOverlay()
            }
    }
}
