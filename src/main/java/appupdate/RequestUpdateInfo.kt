/*
 * Asks the update service for this app's update info and offers it either as a Play Services Task
 * or as a Flow. The Task version posts an UpdateRequest to the service's handler and finishes
 * through a TaskCompletionSource. The Flow version awaits that task and emits its result, then
 * keeps a state listener registered until the flow closes.
 */
package appupdate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import updatecore.UpdateManagerImpl
import updatecore.UpdateRequest
import updatecore.UpdateService

internal fun UpdateManagerImpl.getTaskForUpdateInfo(): Task<AppUpdateInfo> {
  val packageName = context.packageName

  val core = this.core

  val serviceInterface = core.service

  // With no bound service, the task fails at once with an InstallException carrying code -9, and
  // nothing is posted.
  if (serviceInterface == null) {
    val internalError = -9

    UpdateService.logger.error("onError(%d)", internalError)

    return Tasks.forException(InstallException(internalError))
  }

  UpdateService.logger.info("requestUpdateInfo(%s)", *arrayOf(packageName as Any))

  val taskCompletionSource = TaskCompletionSource<AppUpdateInfo>()

  val onComplete =
    UpdateRequest(core, taskCompletionSource, packageName, taskCompletionSource)

  serviceInterface.handler().post(UpdateRequest(serviceInterface, taskCompletionSource, taskCompletionSource, onComplete, 2))

  return taskCompletionSource.task
}

internal fun UpdateManagerImpl.requestUpdateInfo(): Flow<AppUpdateInfo> = callbackFlow {
  val manager = this@requestUpdateInfo

  // The listener's lambda closes the flow. The listener is only registered after the info task
  // succeeds, so state updates always follow the first emitted value.
  val listener = UpdateStateListener(UpdateStateCallback(this, manager)) { close() }

  val task = manager.getTaskForUpdateInfo()

  task.addOnCompleteListener {
    if (it.isSuccessful) {
      manager.registerListener(listener)

      trySend(it.result)
    }
  }

  // A failed task closes the flow with its exception, so collectors see it thrown.
  task.addOnFailureListener { close(it) }

  // Stops listening for update state changes once the flow is cancelled
  awaitClose { manager.unregisterListener(listener) }
}
