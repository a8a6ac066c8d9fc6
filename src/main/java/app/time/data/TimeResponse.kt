/*
 * Time API response holding the UTC time, which Gson reads from the key utc_time.
 */
package app.time.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeResponse(
    @Expose @SerializedName("utc_time") var utcTime: Long
)
