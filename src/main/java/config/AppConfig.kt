package config

import android.content.Context
import app.remoteconfig.SettingsInteractor

/** The app's build-time settings (ServiceProvider builds it as Config). */
class AppConfig(context: Context, settings: SettingsInteractor)
