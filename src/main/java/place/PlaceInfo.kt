package place

/** A place as the geocoder finds it; placeId is empty for one the device's Geocoder named. */
data class PlaceInfo(
    val name: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val placeId: String,
) {
    fun withCoordinates(latitude: Double, longitude: Double): PlaceInfo =
        copy(latitude = latitude, longitude = longitude)
}
