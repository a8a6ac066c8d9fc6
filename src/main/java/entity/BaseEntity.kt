package entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The status that every places-service response carries (geocode, reverse geocode, autocomplete,
 * time zone); checkResponse turns a status other than "OK" into an ApiException.
 */
open class BaseEntity() {
    @Expose
    var status: String? = null

    @Expose
    @SerializedName("error_message")
    var errorMessage: String? = null

    /** The form the time-zone and place responses call; the argument sets nothing. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()
}
