package locationedit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SelectTimeZoneAction(private val presenter: EditLocationPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // An error from the source or the handler is logged and ends collection without
        // rethrowing.
        presenter.timeZoneSource.timeZones
            .onEach(presenter::handleSelectTimeZoneSuccess)
            .catch { handleError(presenter.analytics, it) }
            .collect()
    }
}
