package locationedit

import kotlinx.coroutines.CoroutineScope

class DeleteLocationAction(private val presenter: EditLocationPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Reads presenter.location, so a location must already be loaded into the presenter.
        presenter.locationRepository.deleteLocation(presenter.location.id)
            .onSuccess {
                presenter.analytics.logEvent("location_deleted")
                presenter.view.finishWithResult()
            }
            .onFailure {
                presenter.analytics.logException(it)
                val error = presenter.errorMapper.map(it)
                presenter.view.hideOverlay()
                // The overlay is hidden first so the mapped error message is visible.
                presenter.view.showSnackbar(error)
            }
    }
}
