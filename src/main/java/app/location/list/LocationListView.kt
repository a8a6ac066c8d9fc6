package app.location.list

import app.location.GeoLocation

/** The location sheet (LocationSheetFragment) as its presenter uses it. */
interface LocationListView {
    fun showLocations(locations: List<GeoLocation>)
}
