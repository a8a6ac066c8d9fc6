package ads

import app.base.OverlayActivity
import com.ixvivia.goldenhour.exception.NetworkConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * The reward of the remove-ads screen (PresenterCallback 0 launches it with the reward amount):
 * the ads-free time ("ads_free_until") is moved on by [amount] days from now (the time service's
 * UTC time), or from its end if it still runs; then the overlay goes and the screen shows the new
 * date (showAdsFreeUntil). Where the time service fails, the overlay goes and the error shows.
 */
class RemoveAdsOptionCoroutine(
    private val presenter: RemoveAdsPresenter,
    private val amount: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = presenter.adsPreferences.preferences
        val view = presenter.view as OverlayActivity
        val now = try {
            presenter.adsPreferences.timeDataSource.fetchUtcTime()
        } catch (e: NetworkConnectionException) {
            view.hideOverlay()
            view.showSnackbar(presenter.analytics.create(e))
            return
        }
        withContext(Dispatchers.IO) {
            val from = maxOf(now, preferences.getLong(ADS_FREE_UNTIL, 0L))
            val until = from + TimeUnit.DAYS.toMillis(maxOf(amount, 1).toLong())
            preferences.edit().putLong(ADS_FREE_UNTIL, until).commit()
        }
        view.hideOverlay()
        presenter.showAdsFreeUntil()
    }

    companion object {
        const val ADS_FREE_UNTIL = "ads_free_until"
    }
}
