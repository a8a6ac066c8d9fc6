package app.location

/**
 * One autocomplete answer: the place's description as shown, and the service's place id. The
 * description is what the geocode search is asked for when the place is picked.
 */
data class LocationRequest(
        @JvmField val name: String,
        @JvmField val id: String,
        @JvmField val query: String = name
)
