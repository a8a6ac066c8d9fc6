package activity

import app.base.OverlayActivity
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity

suspend fun LicensesLoader(presenter: IOpenSourceLibrariesPartOverlay) {
    val view = presenter.getView()
    // Both outcomes hide the overlay. view must be both an OpenSourceLibrariesActivity and an
    // OverlayActivity, or the casts throw.
    runCatching { presenter.getInteractor().loadLicenses() }
        .onSuccess {
            val items = it
            (view as OpenSourceLibrariesActivity).adapter.submitList(items)
            (view as OverlayActivity).hideOverlay()
        }.onFailure {
            val error = it
            presenter.getAnalytics().logError(error)
            (view as OverlayActivity).hideOverlay()
        }
}
