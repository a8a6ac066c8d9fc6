package ads

import app.base.OverlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * The reward of the remove-ads screen (PresenterCallback 0 launches it with the reward amount):
 * the ads-free time ("ads_free_until") is moved on by [amount] days from now, or from its end if
 * it still runs; then the overlay goes and the screen shows the new date (showAdsFreeUntil).
 */
class RemoveAdsOptionCoroutine(
    private val presenter: RemoveAdsPresenter,
    private val amount: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = presenter.adsPreferences.preferences
        withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            val from = maxOf(now, preferences.getLong(ADS_FREE_UNTIL, 0L))
            val until = from + TimeUnit.DAYS.toMillis(maxOf(amount, 1).toLong())
            preferences.edit().putLong(ADS_FREE_UNTIL, until).commit()
        }
        (presenter.view as OverlayActivity).hideOverlay()
        presenter.showAdsFreeUntil()
    }

    companion object {
        const val ADS_FREE_UNTIL = "ads_free_until"
    }
}
