package app.ui.main

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

private class LaunchUpdateCollector(private val owner: UpdateController) {
    suspend operator fun invoke() {
        try {
            // Dispatches with ON_LAUNCH; DROP_OLDEST over a rendezvous buffer keeps only the
            // newest pending update info.
            owner.appUpdateManager
                .requestUpdateInfo()
                .buffer(Channel.RENDEZVOUS, BufferOverflow.DROP_OLDEST)
                .collect { UpdateEventHandler(owner).dispatchEvent(it, UpdateCheckMode.ON_LAUNCH) }
        } catch (e: Exception) {
            owner.analytics.logError(e)
        }
    }
}
