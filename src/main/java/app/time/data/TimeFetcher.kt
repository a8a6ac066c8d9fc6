/*
 * Fetches the current UTC time from the time API and turns any failure into
 * NetworkConnectionException.
 */
package app.time.data

import com.ixvivia.goldenhour.exception.NetworkConnectionException

class TimeFetcher(
    private val api: TimeApi
) {
    suspend fun fetchUtcTime(): Long = try {
        api.getTime().utcTime
    } catch (e: Throwable) {
        throw NetworkConnectionException()
    }
}
