package com.quarolia.camera.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import com.quarolia.zsxc.R
import com.quarolia.zsxc.photo.PhotoResultActivity
import com.quarolia.zsxc.picker.MediaPickerActivity
import glfilter.FilterType
import media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TestServer
import shotdata.ShotList
import watermark.PropertyType
import java.io.File
import java.time.Duration

/** The home camera screen (jobs 7-15), opened as the launcher opens it, with the app's own Application. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(vararg granted: String = ALL): HomeActivity {
        TestServer.server
        shadowOf(app).grantPermissions(*granted)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        idle()
        return home
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A tap on a view, or on the first view a constraint Group refers to. */
    private fun tap(view: View) {
        val target = if (view is Group) (view.parent as View).findViewById(view.referencedIds[0]) else view
        target.performClick()
        idle(1)
    }

    /** The next screen started, waiting while background work (Glide, saving) finishes. */
    private fun started(home: HomeActivity): Intent {
        repeat(100) {
            idle()
            if (shadowOf(home).peekNextStartedActivity() != null) return shadowOf(home).nextStartedActivity
            Thread.sleep(50)
        }
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun job7_shutterSavesThePhotoAndOpensTheResult() {
        val home = home()
        tap(home.binding.takePhotoOption.binding.ivShutter)
        val next = started(home)
        assertEquals(PhotoResultActivity::class.java.name, next.component?.className)
        assertNotNull(next.getParcelableExtra<Uri>("photo_uri"))
    }

    @Test
    fun job8_videoTabRecordsCountsTheTimeAndStops() {
        val home = home()
        tap(home.findViewById(R.id.video_item))
        assertEquals(View.VISIBLE, home.binding.recordOption.visibility)
        tap(home.binding.recordOption.binding.ivShutter)
        idle(1)
        assertEquals("00:02", home.binding.dateText.text.toString())
        tap(home.binding.recordOption.binding.ivShutter)
        assertFalse(home.cameraXController.cameraView.recordState.isRecording)
        assertTrue(File(home.cameraXController.cameraView.recordState.outputPath!!).name.endsWith(".mp4"))
    }

    @Test
    fun job9_twoShotsAreJoinedIntoOneCollage() {
        val home = home()
        ShotList.shots.clear()
        tap(home.findViewById(R.id.shot_item))
        ShadowDialog.getLatestDialog()?.dismiss()
        repeat(2) { tap(home.binding.shotOption.binding.ivShutter) }
        assertEquals(2, ShotList.shots.size)
        tap(home.binding.btnComplete)
        assertEquals(PhotoResultActivity::class.java.name, started(home).component?.className)
        assertTrue(ShotList.shots.isEmpty())
    }

    @Test
    fun job10_tabsSwitchTheControlsAndTheLensSwitches() {
        val home = home()
        val lens = home.cameraXController.lensFacing
        tap(home.binding.takePhotoOption.binding.groupReverse)
        assertNotEquals(lens, home.cameraXController.lensFacing)
        tap(home.findViewById(R.id.video_item))
        assertEquals(View.GONE, home.binding.takePhotoOption.visibility)
        assertEquals(View.VISIBLE, home.binding.recordOption.visibility)
    }

    @Test
    fun job11_filterPickedIsRenderedAndBackLeavesTheFilters() {
        val home = home()
        tap(home.binding.takePhotoOption.binding.groupFilter)
        assertEquals(View.VISIBLE, home.binding.filterSelector.visibility)
        val list = home.binding.filterSelector.filterRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 300)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertNotEquals(FilterType.NONE, home.cameraXController.cameraView.renderer.filterType)
        home.onBackPressed()
        assertEquals(View.GONE, home.binding.filterSelector.visibility)
    }

    @Test
    fun job12_albumPhotoGoesToTheResult() {
        val home = home()
        tap(home.binding.takePhotoOption.binding.groupPhotoAlbum)
        assertEquals(MediaPickerActivity::class.java.name, started(home).component?.className)
        val file = File(app.cacheDir, "album.jpg")
        file.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaPickerActivity.onItemPickedCallback!!(home, listOf(MediaItem(Uri.fromFile(file), file.path, "0")), null, true)
        val next = started(home)
        assertEquals(PhotoResultActivity::class.java.name, next.component?.className)
        assertEquals(Uri.fromFile(file), next.getParcelableExtra<Uri>("photo_uri"))
    }

    @Test
    fun job13_withoutCameraPermissionTheHintShowsAndTheShutterAsks() {
        val home = home(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(View.VISIBLE, home.binding.optionsLayout.visibility)
        tap(home.binding.takePhotoOption.binding.ivShutter)
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home.updatePermissionHint()
        assertEquals(View.GONE, home.binding.optionsLayout.visibility)
    }

    @Test
    fun job14_watermarkClockAdvancesEveryMinute() {
        home()
        // The clock starts from the server's time, then moves on by itself at each full minute.
        idle(1)
        val start = HomeViewModel.instance.timeLiveData.value!!
        idle(61)
        assertTrue(HomeViewModel.instance.timeLiveData.value!! > start)
    }

    @Test
    fun job15_brandImagePickedGoesIntoTheEditor() {
        val home = home()
        tap(home.binding.takePhotoOption.binding.groupWatermark)
        val markList = started(home)
        shadowOf(home).receiveResult(markList, Activity.RESULT_OK, Intent().putExtra("watermark_type", 9))
        idle(1)
        val area = home.binding.watermarkSuitView.foregroundLayout
        val mark = area.watermarkView!!
        val x = mark.x + mark.width / 2f
        val y = mark.y + mark.height / 2f
        val now = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1)
        val editor = home.watermarkController!!
        val row = home.binding.watermarkSuitView.watermarkInfo.properties.indexOfFirst { it.type == PropertyType.BrandImage }
        tap(editor.binding.editList.findViewHolderForAdapterPosition(row)!!.itemView)
        assertEquals(MediaPickerActivity::class.java.name, started(home).component?.className)
        val logo = Uri.parse("content://media/external/images/media/7")
        MediaPickerActivity.onItemPickedCallback!!(home, listOf(MediaItem(logo, "/logo.png", "0")), MediaItem(logo, "/logo.png", "0"), true)
        assertEquals(logo, editor.editAdapter.items.first { it.type == PropertyType.BrandImage }.uri)
    }

    private companion object {
        val ALL = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        )
    }
}
