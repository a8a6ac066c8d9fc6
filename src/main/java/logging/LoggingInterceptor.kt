package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * First interceptor of the app's HTTP clients (ServiceProvider): logs each request's method and URL
 * and the answer's code and time.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs} ms)")
        return response
    }

    private companion object {
        const val TAG = "OkHttp"
    }
}
