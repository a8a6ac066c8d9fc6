package app.weekday

import errors.AdStatus
import hmac.ThreadLocalMac
import crypto.MacAlgorithm
import overlay.OverlayException
import logging.Logger2
import dates.WeekdayLabels
import support.FipsMode
import checks.LooperUtils
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.google.android.gms.internal.ads.Ae
import com.google.android.gms.internal.ads.xs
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
 */
open class WeekdayButtonsHolder : MacAlgorithm {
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
     * @param parentWebView The WebView to replace with a custom view.
     */
    @Throws(OverlayException::class)
    constructor(parentWebView: Ae) {
        kind = 2
        first = parentWebView.layoutParams
        val parent = parentWebView.parent
        buttons = parentWebView.k0()
        if (parent == null || parent !is ViewGroup) {
            throw OverlayException("Could not get the parent of the WebView for an overlay.")
        }
        second = parent
        // The index must be read before removeView, since the child is no longer found afterwards.
        offset = parent.indexOfChild(parentWebView.M())
        parent.removeView(parentWebView.M())
        parentWebView.n0(true)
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

    @Throws(GeneralSecurityException::class)
    constructor(algorithm: String, key: SecretKeySpec) {
        kind = 1
        // Starts at 2, so the empty HMACSHA256 branch selects index 2.
        var index = 2
        val local = ThreadLocalMac(this, 0)
        second = local
        if (!FipsMode.isCompatible(2)) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        first = algorithm
        buttons = key
        // Keys shorter than 16 bytes are rejected before the algorithm name is checked.
        if (key.encoded.size < 16) {
            throw InvalidAlgorithmParameterException("key size too small, need at least 16 bytes")
        }
        when (algorithm) {
            "HMACSHA1" -> index = 0
            "HMACSHA224" -> index = 1
            "HMACSHA256" -> {
            }
            "HMACSHA384" -> index = 3
            "HMACSHA512" -> index = 4
            else -> index = -1
        }
        // Tag length in bytes of the chosen HMAC.
        when (index) {
            0 -> offset = 20
            1 -> offset = 28
            2 -> offset = 32
            3 -> offset = 48
            4 -> offset = 64
            else -> throw NoSuchAlgorithmException("unknown Hmac algorithm: " + algorithm)
        }
        local.get()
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
            when (WeekdayLabels.dayValues[(day + offset) % 7]) {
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
    override fun compute(outputLength: Int, data: ByteArray): ByteArray {
        // outputLength may not exceed the tag length; for HMACSHA256 up to 32 bytes, and shorter
        // lengths keep the leading bytes.
        if (outputLength > offset) {
            throw InvalidAlgorithmParameterException("tag size too big")
        }
        val local: ThreadLocal<*> = second as ThreadLocalMac
        (local.get() as Mac).update(data)
        return (local.get() as Mac).doFinal().copyOf(outputLength)
    }

    fun toStatus(): AdStatus {
        // The cause is converted one level only; its own cause is not carried over.
        val cause = buttons as WeekdayButtonsHolder?
        val causeStatus = if (cause == null) null else AdStatus(
                cause.offset,
                cause.first as String?,
                cause.second as String?,
                null,
                null
        )
        return AdStatus(
                offset,
                first as String?,
                second as String?,
                causeStatus,
                null
        )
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
                    Logger2.debug("Starting the looper thread.")
                    // Starts the thread.
                    val thread = HandlerThread("LooperProvider")
                    first = thread
                    thread.start()
                    // HandlerThread.getLooper waits until the started thread has prepared its
                    // Looper.
                    this.second = xs((first as HandlerThread).looper, 0)
                    /* The thread must be started before the Looper can be generated.*/Logger2.debug("Looper thread started.")
                } else {
                    Logger2.debug("Resuming the looper thread")
                    // Wakes the thread up.
                    (buttons as java.lang.Object).notifyAll()
                }
            } else {
                LooperUtils.checkNotNull("Invalid state: handlerThread should already been initialized.", first as HandlerThread?)
            }
            // Incremented on every call, including the first one.
            offset++
            return (first as HandlerThread).looper
        }
    }
}
