package provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.ixvivia.goldenhour.exception.LastKnownLocationUnavailableException
import geo.Coordinates

/** The device's last known position, from the newest fix any enabled provider kept. */
class CurrentLocationDataSource(val context: Context) {

    /**
     * Throws LastKnownLocationUnavailableException when no provider holds a fix, and the
     * LocationManager's SecurityException when the app may not read the location.
     */
    suspend fun fetchCurrent(): Coordinates {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("No location permission")
        }
        val locationManager = context.getSystemService(LocationManager::class.java)
            ?: throw LastKnownLocationUnavailableException()
        var newest: Location? = null
        for (provider in locationManager.getProviders(true)) {
            val location = locationManager.getLastKnownLocation(provider) ?: continue
            if (newest == null || location.time > newest.time) newest = location
        }
        val fix = newest ?: throw LastKnownLocationUnavailableException()
        return Coordinates(fix.latitude, fix.longitude)
    }
}
