/*
 * One place prediction as read by Gson, with placeId taken from the JSON key place_id.
 */
package app.places.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Place(
    @Expose var id: String,
    @Expose @SerializedName("place_id") var placeId: String,
    @Expose var description: String
)
