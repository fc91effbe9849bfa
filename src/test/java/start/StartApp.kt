package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command: the manifest's Application and launcher activity under Robolectric, the main
 * looper run, each activity that is started followed, its texts printed and its screen drawn to a PNG; a
 * dialog on top (the privacy consent) is printed and drawn too, and agreed to; the guide's button is tapped.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The replacement server on loopback stands in for the app's servers (README).
        server.TestServer.server
        val app = RuntimeEnvironment.getApplication()
        val intents = ArrayDeque(listOfNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)))
        var step = 0
        while (intents.isNotEmpty() && step < 5) {
            val intent = intents.removeFirst()
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            println("== screen ${++step}: ${cls.name}")
            val root = activity.window.decorView
            printTexts(root)
            draw(root, File("target/screenshots/start-$step.png"))
            // A dialog on top (the privacy consent at first launch): print it, draw it, agree.
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                val dialogRoot = dialog.window!!.decorView
                println("  dialog:")
                printTexts(dialogRoot)
                draw(dialogRoot, File("target/screenshots/start-$step-dialog.png"))
                dialogRoot.findViewById<View>(app.resources.getIdentifier("ng_confirm_btn", "id", app.packageName))?.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            }
            // The guide (first launch): its button, as a user taps it.
            root.findViewById<View>(app.resources.getIdentifier("guide_text", "id", app.packageName))?.let {
                println("  tapped: ${(it as TextView).text}")
                it.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            }
            while (true) intents.addLast(shadowOf(activity).nextStartedActivity ?: break)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun draw(root: View, file: File) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  drawn to $file")
    }
}
