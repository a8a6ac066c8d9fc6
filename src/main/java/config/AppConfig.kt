package config

import android.content.Context
import app.remoteconfig.SettingsInteractor
import com.ixvivia.goldenhour.R

/** The app's build-time settings (slot 2 of the graph). */
class AppConfig(context: Context, settings: SettingsInteractor) {
    /** Package of the paid version that the remove-ads, theme and plus screens open in the store. */
    @JvmField
    val purchaseUrl: String = PAID_PACKAGE

    /** The app's own package: its store page (invalid-licence, about) and the share text. */
    @JvmField
    val storeUrl: String = context.packageName

    /** The app's name, as the feedback and contact mails name it. */
    @JvmField
    val contactAddress: String = context.getString(R.string.app_name)

    /** How many places may be saved. */
    @JvmField
    val locationLimit: Int = 50

    @JvmField
    val features = Features()

    /** The remote-config badges are observed in this version. */
    fun isFeatureEnabled(): Boolean = true

    /** What this version offers. */
    class Features {
        /** The light/dark/system theme setting applies in this version. */
        fun supportsThemes(): Boolean = true
    }

    companion object {
        const val PAID_PACKAGE = "com.ixvivia.goldenhourplus"
    }
}
