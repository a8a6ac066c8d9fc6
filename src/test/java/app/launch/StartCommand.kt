package app.launch

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppTestRunner
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.web.PlacesServiceStub
import stub.web.TimeServiceStub
import java.io.File

/**
 * The start command (README), not a test: `mvn -B -o -q test -Dtest=StartCommand` starts the app on
 * Robolectric from the manifest's launcher intent (Application, graph, licence check) and follows
 * the activities it starts; `-Dactivity=MainActivity` (simple or full name) opens that screen
 * directly, behind the licence check, with `-Dextras=key=int:3,key=long:5,key=string:x,key=bool:true`.
 * It lets each screen settle (its background work post its result), then writes the showing activity
 * and its visible view tree (ids, texts) to target/start/report.txt (and to the test output) and a
 * screenshot to target/start/<Activity>.png. The web stand-ins of stubs/ run on 127.0.0.1 and the
 * app's base URLs point at them.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartCommand {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startWebStandIns() {
            System.setProperty("goldenhour.places.url", PlacesServiceStub.start().baseUrl())
            System.setProperty("goldenhour.time.url", TimeServiceStub.start().baseUrl())
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val report = StringBuilder()

    @Test
    fun start() {
        var intent = startIntent()
        var activity: Activity = open(intent)
        // Follow the activities that each screen starts (launcher -> licence verdict -> ...).
        repeat(5) {
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            line("${activity.javaClass.simpleName} started ${next.component?.className ?: next}")
            if (next.component?.packageName != app.packageName) return@repeat
            intent = next
            activity = open(intent)
        }
        line("showing: ${activity.javaClass.name}")
        dump(content(activity), "")
        val shot = File("target/start/${activity.javaClass.simpleName}.png")
        screenshot(activity, shot)
        line("screenshot: ${shot.absolutePath}")
        File("target/start/report.txt").apply { parentFile.mkdirs() }.writeText(report.toString())
        print(report)
    }

    /** The launcher intent of the manifest, or the named activity with its extras. */
    private fun startIntent(): Intent {
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
        if (name == null) {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
            return main.setClassName(info.packageName, info.name)
        }
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val info = declared.singleOrNull { it.name == name || it.name.endsWith(".$name") }
            ?: error("no activity $name in the manifest: ${declared.joinToString { it.name }}")
        val intent = Intent().setClassName(app.packageName, info.name)
        System.getProperty("extras")?.split(',')?.filter { it.contains('=') }?.forEach { pair ->
            val (key, typed) = pair.split('=', limit = 2)
            val (type, value) = if (':' in typed) typed.split(':', limit = 2) else listOf("string", typed)
            when (type) {
                "int" -> intent.putExtra(key, value.toInt())
                "long" -> intent.putExtra(key, value.toLong())
                "bool" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        line("start ${intent.component!!.className} ${intent.extras?.keySet()?.associateWith { intent.extras!!.get(it) } ?: ""}")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(activity)
        return activity
    }

    /** Idles the main looper with short pauses until the visible view tree has stayed the same for 500 ms (5 s at most). */
    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 5_000
        var last = ""
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val tree = StringBuilder().also { dump(content(activity), "", it) }.toString()
            if (tree != last) {
                last = tree
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since >= 500) return
            Thread.sleep(50)
        }
    }

    private fun content(activity: Activity): View = activity.window.decorView.findViewById(android.R.id.content)!!

    /** The visible views under [view]: class, id name, text. */
    private fun dump(view: View, indent: String, out: StringBuilder = report) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        out.append(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "")).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ", out)
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun line(text: String) {
        report.append(text).append('\n')
    }
}
