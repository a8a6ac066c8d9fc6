package app.ui.main

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

private class CollectUpdates(private val owner: UpdateController) {
    suspend operator fun invoke() {
        try {
            // A rendezvous buffer with DROP_OLDEST keeps only the newest update info while the
            // handler runs.
            owner.appUpdateManager
                .requestUpdateInfo()
                .buffer(Channel.RENDEZVOUS, BufferOverflow.DROP_OLDEST)
                .collect { UpdateEventHandler(owner).dispatchEvent(it, UpdateCheckMode.ON_RESUME) }
        } catch (e: Exception) {
            // Failures are logged, not rethrown, and collection stops.
            owner.analytics.logError(e)
        }
    }
}
