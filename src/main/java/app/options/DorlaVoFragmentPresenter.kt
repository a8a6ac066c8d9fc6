package app.options

import analytics.Analytics
import app.AppComponents

/** Presenter of the notify-before sheet (fragment binding 6 of the graph). */
class DorlaVoFragmentPresenter(
    @JvmField val view: DorlaVoFragmentView,
    @JvmField val analytics: Analytics,
    @JvmField val appComponents: AppComponents
)
