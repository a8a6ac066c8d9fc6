/*
 * Loads the license list through the presenter's interactor in a coroutine and shows it on the
 * open-source libraries screen. The class wraps the suspend function so it can be handed to a
 * coroutine launch as a block, and it ignores its continuation argument. On success the list goes
 * to the activity's adapter. On failure the error is logged. Both paths hide the overlay.
 */
package activity

import app.base.OverlayActivity
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The libraries load as a suspend block: OpenSourceLibrariesActivity launches it from Java as
 * `new LicensesLoader(presenter, null)`.
 */
class LicensesLoader(
    private val presenter: OpenSourceLibrariesPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LicensesLoader(presenter)
}

suspend fun LicensesLoader(presenter: OpenSourceLibrariesPresenter) {
    val view = presenter.getView()
    runCatching { presenter.getInteractor().loadLicenses() }
        .onSuccess {
            val items = it
            (view as OpenSourceLibrariesActivity).adapter.submitList(items)
            (view as OverlayActivity).hideOverlay()
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here. Otherwise a cancelled
            // load would be logged as an error and would hide the overlay.
            if (it is CancellationException) throw it
            val error = it
            presenter.getAnalytics().logError(error)
            (view as OverlayActivity).hideOverlay()
        }
}
