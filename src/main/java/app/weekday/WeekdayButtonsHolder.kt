package app.weekday

import dates.WeekdayLabels
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.util.Log
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.design.widget.TextCompoundButton
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * Each constructor picks a role, recorded in kind, and reuses offset, first, second and buttons
 * with a meaning that differs per role.
 * Role 4, the weekday buttons, is the app's. The WebView overlay's and the HMAC's constructors and
 * the ads status conversion are cut: they need ads and crypto library internals that no served
 * package offers, and nothing calls them (kept verbatim in WeekdayButtonsHolder.kt.cut).
 */
open class WeekdayButtonsHolder {
    // Which role this instance plays, set by its constructor; only role 0 prints itself as JSON.
    val kind: Int

    var offset: Int = 0

    var first: Any? = null

    var second: Any? = null

    val buttons: Any?

    constructor() {
        kind = 3
        first = null
        second = null
        offset = 0
        buttons = Any()
    }

    /**
     * Ctor.
     * @param myErrorCode Status code if applicaple.
     * @param mMessage Status message.
     * @param mDomain The domain of the error.
     * @param mCause The cause of the error.
     */
    constructor(
            myErrorCode: Int, mMessage: String?, mDomain: String?, mCause: WeekdayButtonsHolder?
    ) {
        // Error role: offset is the code, first the message, second the domain, and buttons an
        // optional cause of the same role.
        kind = 0
        offset = myErrorCode
        first = mMessage
        second = mDomain
        buttons = mCause
    }

    constructor(
            parentHolder: LinearLayout,
            offset: Int,
            onWeekdayCheckedChangeListener: CompoundButton.OnCheckedChangeListener
    ) {
        // Weekday role: offset rotates the first day shown, and buttons has one slot per day.
        kind = 4
        first = parentHolder
        this.offset = offset
        second = onWeekdayCheckedChangeListener
        buttons = arrayOfNulls<TextCompoundButton>(7)
    }

    /**
     * Gets the JSON object.
     * @return
     * @throws JSONException
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val myErrorJson = JSONObject()
        myErrorJson.put("Code", offset)
        myErrorJson.put("Message", first as String?)
        myErrorJson.put("Domain", second as String?)
        val cause = buttons as WeekdayButtonsHolder?
        if (cause == null) {
            // A missing cause is written as the string "null", not as JSON null.
            myErrorJson.put("Cause", "null")
        } else {
            myErrorJson.put("Cause", cause.toJson())
        }
        return myErrorJson
    }

    /**
     * Gets the JSON object as string.
     * @return
     */
    override fun toString(): String {
        // Only role 0 has JSON fields; other roles use the default text.
        return when (kind) {
            0 -> try {
                toJson().toString(2)
            } catch (e: JSONException) {
                "Error forming toString output."
            }
            else -> super.toString()
        }
    }

    fun inflateWeekdayButtons() {
        val parentHolder = first as LinearLayout
        val inflater = LayoutInflater.from(parentHolder.context)

        for (i in 0 until 7) {
            val childHolder = inflater.inflate(R.layout.button_weekday, parentHolder, false) as TextCompoundButton
            // The id keeps the slot index, so updateChecks can rotate it the same way.
            childHolder.id = i
            WeekdayLabels.ensureLoaded()
            // (i + offset) % 7 rotates the labels; for example, with offset 1, button 0 shows
            // label 1 and button 6 shows label 0. offset must not be negative.
            childHolder.text = WeekdayLabels.shortNames[(i + offset) % 7]
            WeekdayLabels.ensureLoaded()
            childHolder.contentDescription =
                    WeekdayLabels.longNames[(i + offset) % 7]

            childHolder.setOnCheckedChangeListener(second as CompoundButton.OnCheckedChangeListener)

            parentHolder.addView(childHolder)
            @Suppress("UNCHECKED_CAST")
            (buttons as Array<TextCompoundButton?>)[i] = childHolder
        }

    }

    fun updateChecks(runMo: Boolean, runTu: Boolean, runWe: Boolean,
                     runTh: Boolean, runFr: Boolean, runSa: Boolean, runSu: Boolean) {
        @Suppress("UNCHECKED_CAST")
        for (sbSelectWeekday: TextCompoundButton in (buttons as Array<TextCompoundButton?>).filterNotNull()) {
            val day = sbSelectWeekday.id
            var isChecked = false
            WeekdayLabels.ensureLoaded()
            // Values map 1 to Sunday through 7 to Saturday, as Calendar.DAY_OF_WEEK does. Any
            // other value leaves the button unchecked.
            when (WeekdayLabels.dayOrder[(day + offset) % 7]) {
                1 -> isChecked = runSu
                2 -> isChecked = runMo
                3 -> isChecked = runTu
                4 -> isChecked = runWe
                5 -> isChecked = runTh
                6 -> isChecked = runFr
                7 -> isChecked = runSa
                else -> {
                }
            }
            // The listener is detached so that setting the state here does not fire the callback;
            // it is attached again afterwards.
            sbSelectWeekday.setOnCheckedChangeListener(null)
            sbSelectWeekday.isChecked = isChecked
            sbSelectWeekday.setOnCheckedChangeListener(second as CompoundButton.OnCheckedChangeListener)
        }

    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun compute(outputLength: Int, data: ByteArray): ByteArray {
        // outputLength may not exceed the tag length; for HMACSHA256 up to 32 bytes, and shorter
        // lengths keep the leading bytes.
        if (outputLength > offset) {
            throw InvalidAlgorithmParameterException("tag size too big")
        }
        val local: ThreadLocal<*> = second as ThreadLocal<*>
        (local.get() as Mac).update(data)
        return (local.get() as Mac).doFinal().copyOf(outputLength)
    }

    /**
     * Starts or restarts the looper thread if it is not running and returns its [Looper][Looper].
     * @return The Looper generated by the generated handlerThread.
     */
    fun startLooper(): Looper {
        synchronized(buttons!!) {
            // offset counts calls; only the first call with no thread creates and starts one.
            if (offset == 0) {
                if ((first as HandlerThread?) == null) {
                    Log.d("LooperProvider", "Starting the looper thread.")
                    // Starts the thread.
                    val thread = HandlerThread("LooperProvider")
                    first = thread
                    thread.start()
                    // HandlerThread.getLooper waits until the started thread has prepared its
                    // Looper.
                    this.second = Handler((first as HandlerThread).looper)
                    /* The thread must be started before the Looper can be generated.*/Log.d("LooperProvider", "Looper thread started.")
                } else {
                    Log.d("LooperProvider", "Resuming the looper thread")
                    // Wakes the thread up.
                    (buttons as java.lang.Object).notifyAll()
                }
            } else {
                checkNotNull(first as HandlerThread?) { "Invalid state: handlerThread should already been initialized." }
            }
            // Incremented on every call, including the first one.
            offset++
            return (first as HandlerThread).looper
        }
    }
}
