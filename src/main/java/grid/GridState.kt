package grid

import app.location.GeoLocation
import data.ListItem

/**
 * What the sun-times page shows for one place and day: the place (toolbar title), the date
 * (subtitle), its coordinates and time zone, the day strip and one row per sun phase.
 */
class GridState(
    @JvmField val location: GeoLocation,
    @JvmField val subtitle: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val coordinatesLabel: String,
    @JvmField val moon: TimesUiModel,
    @JvmField val items: List<ListItem>,
)

/**
 * The three texts of the day strip above the phase rows (the page's code reads them as moonrise,
 * moonset and phase): sunrise, sunset and the length of the day.
 */
class TimesUiModel(
    @JvmField val moonrise: String,
    @JvmField val moonset: String,
    @JvmField val phase: String,
)
