package app.ui.main

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private class AwaitCompleteUpdate(private val owner: AppUpdateHolder) {
    suspend operator fun invoke() {
        val manager = owner.appUpdateManager
        // Suspends until the complete-update task settles, then resumes with its result or throws
        // its exception.
        suspendCancellableCoroutine<Void?> { cont ->
            val packageName = manager.context.packageName
            val task: Task<Void> = when (val service = manager.appUpdateService.getService()) {
                // Without a service connection the call fails at once with InstallException(-9).
                null -> {
                    // No service connection: log error -9 and fail the task
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", manager.appUpdateService.formatLog("onError(%d)", -9))
                    }
                    Tasks.forException(InstallException(-9))
                }
                else -> {
                    manager.appUpdateService.logCompleteUpdate(packageName)
                    service.postCompleteUpdate(packageName)
                }
            }
            // Cancelling the coroutine does not cancel the task.
            cont.invokeOnCancellation { }
            // The failed task from Tasks.forException is already complete, so its outcome is read
            // directly.
            if (task.isComplete) {
                if (task.isSuccessful) {
                    cont.resume(task.result)
                } else {
                    cont.resumeWithException(task.exception!!)
                }
            } else {
                task.addOnSuccessListener { result -> cont.resume(result) }
                task.addOnFailureListener { exception -> cont.resumeWithException(exception) }
            }
        }
    }
}
