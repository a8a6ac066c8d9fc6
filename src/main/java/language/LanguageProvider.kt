package language

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The language the web services answer in: the app's first locale. */
class LanguageProvider(private val context: Context) {
    fun currentLanguage(): String =
        (ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()).language
}
