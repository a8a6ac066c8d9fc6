/*
 * Holds the time zone id read from the API's JSON response.
 */
package timezone

import com.google.gson.annotations.Expose
import entity.BaseEntity

data class TimeZoneResponse(@Expose var timeZoneId: String) : BaseEntity(0)
