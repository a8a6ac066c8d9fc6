package geocode

import retrofit2.http.GET
import retrofit2.http.Query

/** The places service's geocoding (base URL in ServiceProvider). */
interface GeocodeApi {
    /** The place that a name (as typed or as an autocomplete description) stands for. */
    @GET("geocode/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("language") language: String,
    ): GeocodeResponse

    /** The place at a point; resultType lists the wanted kinds, joined by "|". */
    @GET("geocode/reverse")
    suspend fun reverseGeocode(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("result_type") resultType: String,
        @Query("language") language: String,
    ): GeocodeResponse
}
