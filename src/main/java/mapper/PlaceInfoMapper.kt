/*
 * Copies a geocode response's name, country, coordinates and place id into a PlaceInfo.
 */
package mapper

import geocode.GeocodeResponse
import place.PlaceInfo

fun GeocodeResponse.toPlaceInfo(): PlaceInfo = PlaceInfo(name, country, latitude, longitude, placeId)
