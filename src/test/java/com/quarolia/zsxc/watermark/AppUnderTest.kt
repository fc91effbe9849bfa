package com.quarolia.zsxc.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.location.AppPrefs
import app.watermark.edit.WatermarkEditDialog
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.databinding.ItemWatermarkEditBinding
import com.quarolia.zsxc.watermark.ui.EditAdapter
import com.quarolia.zsxc.watermark.ui.WatermarkSuitView
import watermark.PropertyType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

// Shared steps of the watermark lane's tests.

val app get() = RuntimeEnvironment.getApplication()

/** The app as it stands after the privacy consent (LauncherActivity.startLaunchSequence). */
fun consented() {
    server.TestServer.server
    AppPrefs.getInstance(app).let { it.setBoolean(it.KEY_PRIVACY_AGREED, true) }
    AppSdkInitializer.initSdks()
    idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Waits for the app's background work and the main looper until the value is there. */
fun <T> awaitValue(value: () -> T?): T {
    repeat(500) { idle(); value()?.let { return it }; Thread.sleep(20) }
    throw AssertionError("condition not reached")
}

fun until(condition: () -> Boolean) = awaitValue { condition().takeIf { it } }

fun layout(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

fun photo(name: String, width: Int, height: Int) = File(app.cacheDir, name).apply {
    outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

private val pages = mutableListOf<ActivityController<*>>()

/** Opens the page as Android does; closeAll ends it after the test. */
fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).setup().also { pages += it }

/** Closes the pages a test opened, so none of them acts on the app-wide state (ad scenes, timers) of later tests. */
fun closeAll() {
    pages.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
    pages.clear()
    idle()
}

lateinit var savePage: ActivityController<WatermarkSaveActivity>

/** WatermarkSaveActivity as ImageCropActivity starts it, on a picked photo (readable by its file:// Uri, as on a device). */
fun openSavePage(): WatermarkSaveActivity {
    consented()
    val picked = photo("picked.png", 300, 400)
    val uri = Uri.fromFile(picked).also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { picked.inputStream() } }
    val intent = Intent(app, WatermarkSaveActivity::class.java).putExtra("extra_image", uri).putExtra("extra_from_ad", false)
    savePage = start(WatermarkSaveActivity::class.java, intent)
    idle()
    layout(savePage.get().window.decorView)
    return savePage.get()
}

/** Taps the shown watermark, as the user does to edit it. */
fun tapWatermark(activity: WatermarkSaveActivity) = tapWatermark(activity.binding.watermarkSuitView)

fun tapWatermark(suit: WatermarkSuitView) {
    val area = suit.foregroundLayout
    val mark = area.watermarkView!!
    val now = SystemClock.uptimeMillis()
    area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, mark.translationX + 5, mark.translationY + 5, 0))
    area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, mark.translationX + 5, mark.translationY + 5, 0))
    idle()
}

/** The editor's row for the item type, laid out. */
fun editRow(activity: WatermarkSaveActivity, type: PropertyType) = editRow(activity.editDialog!!, type)

fun editRow(editor: WatermarkEditDialog, type: PropertyType): ItemWatermarkEditBinding {
    val list = editor.binding.editList
    val index = (list.adapter as EditAdapter).items.indexOfFirst { it.type == type }
    layout(list)
    list.scrollToPosition(index)
    layout(list)
    return ItemWatermarkEditBinding.bind(list.findViewHolderForAdapterPosition(index)!!.itemView)
}
