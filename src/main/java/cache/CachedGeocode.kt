package cache

import geocode.GeocodeResponse

/** A reverse-geocode answer in the file cache, with the time (epoch millis) it was written. */
data class CachedGeocode(val timestamp: Long, val geocode: GeocodeResponse)
