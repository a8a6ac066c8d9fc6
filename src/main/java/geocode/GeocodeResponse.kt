/*
 * Holds one geocoding result read by Gson, with every field marked for exposure and place_id
 * mapped to placeId.
 */
package geocode

import entity.BaseEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
    @Expose
    var name: String,
    @Expose
    var country: String,
    @Expose
    var latitude: Double,
    @Expose
    var longitude: Double,
    @Expose
    @SerializedName("place_id")
    var placeId: String,
) : BaseEntity()
