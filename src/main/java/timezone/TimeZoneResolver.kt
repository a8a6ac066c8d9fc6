/*
 * Fetches the time zone at a coordinate from the API, passing the current epoch time in seconds,
 * and returns it as a java.util TimeZone.
 */
package timezone

import network.checkResponse
import java.util.TimeZone

class TimeZoneResolver(private val service: TimeZoneApi) {
  suspend fun fetchTimeZone(latitude: Double, longitude: Double): TimeZone {
    val time = (System.currentTimeMillis() / 1000L).toInt()

    val response = service.getTimeZone(latitude, longitude, time)

    checkResponse(response)

    // TimeZone.getTimeZone returns GMT for an id it does not recognise rather than throwing.
    return TimeZone.getTimeZone(response.timeZoneId)
  }
}
