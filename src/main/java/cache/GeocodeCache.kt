package cache

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.util.Locale

/**
 * Reverse-geocode answers kept as JSON files in the app's cache folder, one per point rounded to
 * two decimals (the memory cache's key). LocationResolver decides when a file is too old.
 */
class GeocodeCache(val context: Context, val gson: Gson) {

    fun getFile(latitude: Double, longitude: Double): File {
        val folder = File(context.cacheDir, "geocode")
        folder.mkdirs()
        return File(folder, String.format(Locale.US, "%.2f_%.2f.json", latitude, longitude))
    }

    /** The cached answer, or null when the file can't be read. */
    fun read(latitude: Double, longitude: Double): CachedGeocode? = runCatching {
        gson.fromJson(getFile(latitude, longitude).readText(), CachedGeocode::class.java)
    }.getOrNull()
}
