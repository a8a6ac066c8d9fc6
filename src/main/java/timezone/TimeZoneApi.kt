package timezone

import retrofit2.http.GET
import retrofit2.http.Query

/** The places service's time zone of a point at a moment (seconds since the epoch). */
interface TimeZoneApi {
    @GET("timezone")
    suspend fun getTimeZone(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("timestamp") timestamp: Int,
    ): TimeZoneResponse
}
