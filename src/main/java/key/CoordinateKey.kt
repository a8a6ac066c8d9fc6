package key

/** The geocode memory cache's key: coordinates rounded to two decimals. */
data class CoordinateKey(val latitude: Double, val longitude: Double)
