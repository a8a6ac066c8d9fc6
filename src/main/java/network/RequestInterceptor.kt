package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * On the places client, after the logging interceptor (ServiceProvider): names the app in the
 * X-Android-Package header of every request, which the places service asks of its clients.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(PACKAGE_HEADER, PACKAGE_NAME).build())

    companion object {
        const val PACKAGE_HEADER = "X-Android-Package"
        const val PACKAGE_NAME = "com.ixvivia.goldenhour"
    }
}
