package app.location

/**
 * A saved place as the screens use it; timeZoneId is the place's zone id.
 */
data class GeoLocation(
        val id: Int = 0,
        val order: Int = 0,
        var name: String,
        var latitude: Double,
        var longitude: Double,
        var country: String?,
        val timeZoneId: String
)
