package locations

import app.location.GeoLocation

/** The saved-places list as its presenter uses it (LocationsActivity). */
interface LocationsView {
    fun showLocations(items: List<GeoLocation>)
}
