package app.widget

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Lists the places a widget can show (with the current location first when [includeCurrent]),
 * then hides the screen's overlay; a failure is logged and shown as a message.
 */
class LoadLocationsAction(
    private val presenter: WidgetConfigPresenter,
    private val includeCurrent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = presenter.settings.listLocations(includeCurrent)
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        withContext(Dispatchers.Main) {
            val activity = presenter.view as WidgetConfigActivity
            activity.hideOverlay()
            result.fold({
                presenter.repository.logEvent("locations_loaded", null, it.size)
                activity.adapter.submitList(it)
            }, {
                presenter.repository.logError(it)
                activity.showSnackbar(activity.getString(com.ixvivia.goldenhour.R.string.error_generic))
            })
        }
    }
}
