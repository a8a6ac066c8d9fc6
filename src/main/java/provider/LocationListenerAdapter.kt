package provider

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import geo.Coordinates
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Waits for one fix: the first update resumes the waiting call and stops the updates, so a later
 * update never resumes it twice.
 */
class LocationListenerAdapter(
        private val locationManager: LocationManager,
        private val continuation: Continuation<Coordinates>
) : LocationListener {
    private var resumed = false

    override fun onLocationChanged(location: Location) {
        locationManager.removeUpdates(this)
        if (resumed) return
        resumed = true
        continuation.resume(Coordinates(location.latitude, location.longitude))
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
