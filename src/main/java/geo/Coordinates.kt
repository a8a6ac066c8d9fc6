package geo

/** A point the device reported, in degrees. */
data class Coordinates(val latitude: Double, val longitude: Double)
