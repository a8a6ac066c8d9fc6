/*
 * Exercises the place search, geocoding, time-zone and time clients against local servers started
 * by PlacesServiceStub and TimeServiceStub. api builds each Retrofit client with the app's
 * RequestInterceptor and a Gson that reads only @Expose fields. resolver joins the geocode client
 * with a file cache and a memory cache.
 */
package geocode

import app.places.data.PlaceApi
import app.places.data.PlacePredictionFetcher
import app.time.data.TimeApi
import app.time.data.TimeFetcher
import cache.GeocodeCache
import cache.GeocodeMemoryCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.exception.ZeroResultsException
import android.content.Context
import kotlinx.coroutines.runBlocking
import network.RequestInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.web.PlacesServiceStub
import stub.web.TimeServiceStub
import timezone.TimeZoneApi
import timezone.TimeZoneResolver

/** The web-service clients, through Retrofit built as ServiceProvider builds it, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PlacesServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop() shuts
     * it down afterwards.
     */
    private val places = PlacesServiceStub.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
        .build().create(type)

    /**
     * Each call makes a new GeocodeMemoryCache, while GeocodeCache is built on the shared
     * application context.
     */
    private fun resolver(baseUrl: String) = LocationResolver(
        context as GoldenHourApplication, api(baseUrl, GeocodeApi::class.java), GeocodeCache(context, Gson()), GeocodeMemoryCache(),
    )

    @After
    fun stop() = places.stop()

    @Test
    fun searchPicksGeocodesAndFindsTheZone() = runBlocking {
        // The predictions arrive in the server's order, and the first one is geocoded below by its
        // full name.
        val predictions = PlacePredictionFetcher(api(places.baseUrl(), PlaceApi::class.java))
            .fetchPredictions("lond", "en", true)
        assertEquals(listOf("London, United Kingdom", "Londonderry, United Kingdom"), predictions.map { it.name })

        val place = resolver(places.baseUrl()).fetchRemote(predictions[0].name, "en")
        assertEquals("London", place.name)
        assertEquals(51.5074, place.latitude, 1e-9)
        assertEquals(-0.1278, place.longitude, 1e-9)
        // The zone is looked up from the coordinates just returned, so this chains all three
        // services.
        val zone = TimeZoneResolver(api(places.baseUrl(), TimeZoneApi::class.java)).fetchTimeZone(place.latitude, place.longitude)
        assertEquals("Europe/London", zone.id)
    }

    @Test
    fun unknownNameIsZeroResults() {
        val resolver = resolver(places.baseUrl())
        // The assertThrows lambda is not a suspend lambda, so runBlocking runs the call, and
        // ZeroResultsException propagates out of it.
        assertThrows(ZeroResultsException::class.java) { runBlocking { resolver.fetchRemote("Atlantis", "en") } }
    }

    @Test
    fun reverseGeocodeNamesTheNearestPlaceAndKeepsItInTheFileCache() = runBlocking {
        assertEquals("Paris", resolver(places.baseUrl()).resolve(48.80, 2.30, "en").name)
        // A new resolver (empty memory cache) whose service is gone still finds it in the file.
        val cached = resolver("http://127.0.0.1:1/v1/").resolve(48.80, 2.30, "en")
        assertEquals("Paris", cached.name)
        assertEquals(48.80, cached.latitude, 1e-9)
    }

    @Test
    fun timeServiceGivesTheCurrentUtcTime() = runBlocking {
        // The time server is started only for this test and is stopped in finally, even when the
        // assertion fails.
        val time = TimeServiceStub.start()
        try {
            val utc = TimeFetcher(api(time.baseUrl(), TimeApi::class.java)).fetchUtcTime()
            // The fetched UTC time in milliseconds must be within one minute of the local clock.
            assertTrue(Math.abs(utc - System.currentTimeMillis()) < 60_000)
        } finally {
            time.stop()
        }
    }
}
