package app.libraries

import android.content.Context
import app.licenses.LibraryInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvivia.goldenhour.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data files shipped with the app, read with Gson. The libraries list is res/raw/open_source_libraries.json
 * (the libraries this build uses, each with its name and web page).
 */
class JsonSettingsStore(private val context: Context, private val gson: Gson) {

    suspend fun loadLicenses(): List<LibraryInfo> = withContext(Dispatchers.IO) {
        context.resources.openRawResource(R.raw.open_source_libraries).bufferedReader().use { reader ->
            val type = object : TypeToken<List<LibraryInfo>>() {}.type
            gson.fromJson<List<LibraryInfo>>(reader, type).sortedBy { it.name.lowercase() }
        }
    }
}
