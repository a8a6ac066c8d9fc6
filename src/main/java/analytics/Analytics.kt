package analytics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's analytics: events go to Firebase Analytics (through the shared instance in
 * FirebaseHolder), errors to Crashlytics. One instance lives in the singleton component.
 */
class Analytics {

    /** Logs [name] with an optional value and count (parameters "value" and "count"). */
    fun logEvent(name: String, value: Any? = null, count: Int? = null) {
        val params = Bundle()
        if (value != null) params.putString(FirebaseAnalytics.Param.VALUE, value.toString())
        if (count != null) params.putLong(FirebaseAnalytics.Param.COUNT, count.toLong())
        firebase()?.logEvent(name, params)
    }

    /** Reports a handled error. */
    fun logError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    /** Reports a caught exception. */
    fun logException(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    private fun firebase(): FirebaseAnalytics? {
        FirebaseHolder.analytics?.let { return it }
        synchronized(FirebaseHolder.lock) {
            if (FirebaseHolder.analytics == null) {
                val app = try {
                    FirebaseApp.getInstance()
                } catch (e: IllegalStateException) {
                    return null
                }
                FirebaseHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
            }
            return FirebaseHolder.analytics
        }
    }

    companion object {
        /**
         * The Java form of logEvent with Kotlin's default arguments: bit 2 of [mask] means no value
         * was given, bit 4 no count (the unused arguments are null then).
         */
        @JvmStatic
        fun logEvent(analytics: Analytics, name: String, value: Any?, count: Int?, mask: Int) {
            analytics.logEvent(
                name,
                if (mask and 2 != 0) null else value,
                if (mask and 4 != 0) null else count
            )
        }

        /** Opens the Play Store page of [packageName], or its web page when no store app is there. */
        @JvmStatic
        fun openMarket(activity: Activity, packageName: String) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }
        }
    }
}
