/*
 * Collects time-zone updates from the presenter's source when invoked as a suspend block, and
 * passes each value to handleSelectTimeZoneSuccess.
 */
package locationedit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SelectTimeZoneAction(private val presenter: EditLocationPresenter) : suspend (CoroutineScope) -> Unit {

    /** Java launches the action as a suspend block: `new SelectTimeZoneAction(presenter, null)`. */
    constructor(presenter: EditLocationPresenter, completion: Continuation<*>?) : this(presenter)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The invocation suspends until the flow completes. An exception from the source or the
        // handler is logged as an error and ends collection instead of propagating.
        presenter.timeZoneSource.updates
            .onEach(presenter::handleSelectTimeZoneSuccess)
            .catch { presenter.analytics.logError(it) }
            .collect()
    }
}
