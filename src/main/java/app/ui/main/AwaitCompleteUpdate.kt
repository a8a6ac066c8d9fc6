/*
 * Turns the Play Core completeUpdate Task into a suspend call that resumes with the task's result
 * on success or throws its exception on failure. awaitCompleteUpdate launches it in the activity's
 * lifecycleScope, so the wait ends when that lifecycle is destroyed.
 */
package app.ui.main

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The completion's owner: the main screen's AppUpdateManager. */
typealias AppUpdateHolder = AppUpdateManager

private class AwaitCompleteUpdate(private val owner: AppUpdateHolder) {
    suspend operator fun invoke() {
        val manager = owner.appUpdateManager
        suspendCancellableCoroutine<Void?> { cont ->
            val task: Task<Void> = manager.completeUpdate()
            cont.invokeOnCancellation { }
            // A task that has already finished is resolved directly instead of through listeners.
            if (task.isComplete) {
                if (task.isSuccessful) {
                    cont.resume(task.result)
                } else {
                    cont.resumeWithException(task.exception!!)
                }
            } else {
                // For a pending task, the success or failure listener resumes the continuation
                // once the task settles.
                task.addOnSuccessListener { result -> cont.resume(result) }
                task.addOnFailureListener { exception -> cont.resumeWithException(exception) }
            }
        }
    }
}

/** The snackbar's action (MultiActionClickListener kind 2): completes in the activity's lifecycle scope. */
fun awaitCompleteUpdate(owner: AppUpdateHolder): Job = owner.activity.lifecycleScope.launch { AwaitCompleteUpdate(owner)() }
