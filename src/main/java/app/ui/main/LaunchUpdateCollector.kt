/*
 * Runs the same conflated update-flow collection as collectUpdates, but hands results to an
 * UpdateEventHandler built with the argument 1.
 */
package app.ui.main

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

private class LaunchUpdateCollector(private val owner: UpdateController) {
    suspend operator fun invoke() {
        try {
            owner.appUpdateManager
                .requestUpdateFlow()
                .buffer(Channel.RENDEZVOUS, BufferOverflow.DROP_OLDEST)
                .collect(UpdateEventHandler(owner, 1) as FlowCollector<AppUpdateResult>)
        } catch (e: Exception) {
            // Rethrowing cancellation lets lifecycleScope stop collection, while other failures
            // are logged and end it.
            if (e is CancellationException) throw e
            owner.analytics.logError(e)
        }
    }
}

/** MainPresenterImpl.initialize: collects every update status in the activity's lifecycle scope. */
fun launchUpdateCollector(owner: UpdateController): Job = owner.activity.lifecycleScope.launch { LaunchUpdateCollector(owner)() }
