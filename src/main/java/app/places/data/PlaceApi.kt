package app.places.data

import retrofit2.http.GET
import retrofit2.http.Query

/** The places service's autocomplete: places whose names start with the input. */
interface PlaceApi {
    /** types is "(cities)" or empty for any kind. */
    @GET("place/autocomplete")
    suspend fun autocomplete(
        @Query("input") input: String,
        @Query("types") types: String,
        @Query("language") language: String,
    ): PlaceResponse
}
