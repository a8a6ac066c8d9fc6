package app.location

/**
 * A saved place as the screens use it; timeZoneId is the place's zone id.
 */
data class GeoLocation(
        @JvmField val id: Int = 0,
        @JvmField val order: Int = 0,
        @JvmField var name: String,
        @JvmField var latitude: Double,
        @JvmField var longitude: Double,
        @JvmField var country: String,
        @JvmField val timeZoneId: String
)
