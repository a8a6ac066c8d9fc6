/*
 * Autocomplete response body holding the returned places, as read by Gson.
 */
package app.places.data

import com.google.gson.annotations.Expose
import entity.BaseEntity

data class PlaceResponse(
    @Expose val places: List<Place>
) :
    BaseEntity(0)
