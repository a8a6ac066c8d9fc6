/*
 * Collects the Play Core update flow from the owner's appUpdateManager and hands each
 * AppUpdateResult to an UpdateEventHandler built with the argument 0. Collection runs until the
 * lifecycle scope cancels it or the flow fails.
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

/** The update collectors' owner: the main screen's AppUpdateManager. */
typealias UpdateController = AppUpdateManager

private class CollectUpdates(private val owner: UpdateController) {
    suspend operator fun invoke() {
        try {
            owner.appUpdateManager
                .requestUpdateFlow()
                .buffer(Channel.RENDEZVOUS, BufferOverflow.DROP_OLDEST)
                .collect(UpdateEventHandler(owner, 0) as FlowCollector<AppUpdateResult>)
        } catch (e: Exception) {
            // Cancellation is rethrown so the lifecycle scope can stop the coroutine, while other
            // errors are only logged and end collection.
            if (e is CancellationException) throw e
            owner.analytics.logError(e)
        }
    }
}

/** MainActivity.onResume: collects in the activity's lifecycle scope (only "downloaded" shows). */
fun collectUpdates(owner: UpdateController): Job = owner.activity.lifecycleScope.launch { CollectUpdates(owner)() }
