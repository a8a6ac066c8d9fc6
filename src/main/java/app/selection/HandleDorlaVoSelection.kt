/*
 * Collects the presenter's DorlaVo flow and passes each emitted value to the presenter's
 * handleSelectDorlaVoSuccess through an ActionFunction, suspending until the flow completes or the
 * coroutine is cancelled.
 */
package app.selection

import app.presenter.ActionFunction
import app.sun2.DorlaVoRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started by AddNotificationActivity as `new HandleDorlaVoSelection(presenter, null)`. */
class HandleDorlaVoSelection(private val owner: AddNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the body is the no-argument invoke below.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * The cast throws ClassCastException unless dorlaVoRepository is the app.sun2
     * DorlaVoRepository.
     */
    suspend operator fun invoke() {
        // Built once per collection, so every emitted value goes through this one ActionFunction
        // with tag 6.
        val handleSelectDorlaVoSuccess = ActionFunction(owner, AddNotificationPresenter::class.java, "handleSelectDorlaVoSuccess",
                "handleSelectDorlaVoSuccess(Lapp/solar/DorlaVo;)V", 6)
        (owner.dorlaVoRepository as DorlaVoRepository)
            .dorlaVoFlow
            .collect { handleSelectDorlaVoSuccess.invoke(it, null) }
    }
}
