package app.selection

import app.presenter.ActionFunction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started by AddNotificationActivity as `new HandleLocationSelection(presenter, null)`. */
class HandleLocationSelection(private val owner: AddNotificationPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Collects the places picked on the location sheet with the location success action
        // (ActionFunction case 4).
        val handleSelectLocationSuccess = ActionFunction(owner, AddNotificationPresenter::class.java, "handleSelectLocationSuccess",
                "handleSelectLocationSuccess(Lapp/location/GeoLocation;)V", 4)
        owner.locationRepository
            .selectedStateFlow
            .collect { handleSelectLocationSuccess.invoke(it, null) }
    }
}
