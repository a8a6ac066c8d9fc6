/*
 * Deletes the presenter's current location when invoked as a suspend block, reading every
 * dependency from the presenter. Success logs an event and finishes the view with a result, while
 * failure logs the exception and shows the mapped error.
 */
package locationedit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteLocationAction(private val presenter: EditLocationPresenter) : suspend (CoroutineScope) -> Unit {

    /** Java launches the action as a suspend block: `new DeleteLocationAction(presenter, null)`. */
    constructor(presenter: EditLocationPresenter, completion: Continuation<*>?) : this(presenter)

    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.locationRepository.deleteLocation(presenter.location.id)
            .onSuccess {
                presenter.analytics.logEvent("location_deleted")
                presenter.view.finishWithResult()
            }
            .onFailure {
                presenter.analytics.logException(it)
                val error = presenter.errorMapper.create(it)
                // The overlay is hidden only on failure, because on success the view finishes
                // instead.
                presenter.view.hideOverlay()
                presenter.view.showSnackbar(error)
            }
    }
}
