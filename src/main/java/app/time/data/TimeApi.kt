package app.time.data

import retrofit2.http.GET

/** The time service (its own base URL in ServiceProvider): the current UTC time. */
interface TimeApi {
    @GET("time")
    suspend fun getTime(): TimeResponse
}
