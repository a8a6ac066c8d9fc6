/*
 * Saves the presenter's current location when invoked as a suspend block. Success logs an update
 * event and finishes the view with a result, while failure logs the exception and hides the
 * overlay.
 */
package locationedit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateLocationAction(private val presenter: EditLocationPresenter) : suspend (CoroutineScope) -> Unit {

    /** Java launches the action as a suspend block: `new UpdateLocationAction(presenter, null)`. */
    constructor(presenter: EditLocationPresenter, completion: Continuation<*>?) : this(presenter)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Saves presenter.location as it is held, so any edits must already be applied to that
        // object before this runs.
        presenter.locationRepository.trySaveLocation(presenter.location)
            .onSuccess { location ->
                presenter.analytics.logEvent("location_updated")
                presenter.view.finishWithResult()
            }
            .onFailure {
                presenter.analytics.logException(it)
                presenter.view.hideOverlay()
            }
    }
}
