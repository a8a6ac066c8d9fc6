package cache

import key.CoordinateKey
import place.PlaceInfo

/** Places found this run, by rounded coordinates (an empty place marks a failed lookup). */
class GeocodeMemoryCache {
    val cache: MutableMap<CoordinateKey, PlaceInfo> = HashMap()
}
