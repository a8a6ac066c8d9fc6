package app.theme

import app.base.OverlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.ThemePresenter

/**
 * The reward of the theme screen (PresenterCallback 2 launches it): the themes are unlocked
 * ("themes_unlocked", and the settings page's theme flag is set), the overlay goes and the screen
 * closes with RESULT_OK, back to the settings page where the theme setting now shows.
 */
class ThemeOptionCoroutine(
    private val presenter: ThemePresenter,
    @Suppress("UNUSED_PARAMETER") position: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = presenter.settings
        withContext(Dispatchers.IO) {
            settings.preferences.edit().putBoolean(THEMES_UNLOCKED, true).commit()
        }
        settings.themeEnabled.value = true
        val view = presenter.view as OverlayActivity
        view.hideOverlay()
        view.finishWithResult()
    }

    companion object {
        const val THEMES_UNLOCKED = "themes_unlocked"
    }
}
