/*
 * Exercises Home's camera screen under Robolectric: the shutter's ad step, photo, video and
 * collage capture, flash, lens switch and zoom, filters, album import, the permission request, the
 * server clock and custom watermark templates. setUp stores privacy consent and starts the SDKs,
 * clears ad, login, team and shot state, and grants camera and audio, so every test starts signed
 * out with no ad pending. Each test builds Home through home(), which drains the intents started
 * at startup. It then taps views and reads the intents Home starts through nextStarted(). Time
 * moves two ways: idle() advances the paused main looper, while Thread.sleep waits out the
 * shutter's wall-clock limit on taps.
 */
package com.quarolia.camera.home

import account.AccountManager
import adcore.AdSdk as CoreAdSdk
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import media.FakeMediaProvider
import java.io.FileOutputStream
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdManager
import app.dialog2.PuzzleDialog
import app.location.AppPrefs
import app.team.ui.CoroutineTools
import app.util.GsonHolder
import app.watermark.entity.CustomTemplate
import com.quarolia.shot.LayoutConfigActivity
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.R
import com.quarolia.zsxc.ad.AdRemoteConfig
import com.quarolia.zsxc.ad.BestAdManager
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.photo.PhotoResultActivity
import com.quarolia.zsxc.picker.MediaPickerActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.quarolia.zsxc.watermark.editRow
import com.quarolia.zsxc.watermark.layout
import com.quarolia.zsxc.watermark.tapWatermark
import com.tools.pay.AppScopes
import com.tools.pay.PayPreferences
import com.tools.pay.PaySdk
import com.tools.pay.net.Request
import glfilter.FilterType
import kotlinx.coroutines.runBlocking
import media.MediaItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shotdata.ColumnRow
import shotdata.HeadType
import shotdata.ShotList
import watermark.AttendanceWatermarkView
import watermark.Property
import watermark.PropertyType
import java.io.File
import java.time.Duration

/** Home's camera screen after a consented start, with the stand-in camera and ad SDK. */
@RunWith(RobolectricTestRunner::class)
class HomeCaptureTest {
    /**
     * These are getters, so each use reads the application of the current test run rather than one
     * captured when the class was created.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPrefs.getInstance(app)

    @Before
    fun setUp() {
        // Reading the property forces the shared test server object to be created before the SDKs
        // start below.
        server.TestServer.server
        // Consent stored, then the SDK start that LauncherActivity runs after it.
        prefs.setBoolean(prefs.KEY_PRIVACY_AGREED, true)
        AppSdkInitializer.initSdks()
        // Ad state is reset, with no ad showing and none pending, so the first shutter tap in
        // every test meets the ad step again.
        CoreAdSdk.initialized = true
        AdManager.remoteConfig = AdRemoteConfig()
        BestAdManager.adShowing = false
        prefs.adPending = false
        // The last best-ad time is removed and the install time is set to 1 ms after the epoch, so
        // the app looks long installed to anything that reads it.
        AdManager.prefs.prefs.edit().remove(AdManager.prefs.KEY_LAST_BEST_AD_SHOW_TIME)
            .putLong(AdManager.prefs.KEY_APP_INSTALL_TIME, 1L).commit()
        // The token and team info are removed from prefs, and CoroutineTools.team holds the same
        // in memory, so no test inherits a team member from another.
        prefs.prefs.edit().remove(prefs.KEY_LOGIN_TOKEN).remove(prefs.KEY_TEAM_USER_INFO).commit()
        CoroutineTools.team = null
        ShotList.shots.clear()
        signOut()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        signOut()
        ShotList.shots.clear()
    }

    private fun signOut() {
        AccountManager.setUser(null)
        AppScopes.currentUser.value = null
        PayPreferences.isVip = false
        PayPreferences.isLogin = false
    }

    /**
     * Advances the paused main looper's clock by ms milliseconds (3 s by default) and runs every
     * task that falls due in that span.
     */
    private fun idle(ms: Long = 3000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: String, cond: () -> Boolean) {
        // The deadline is 15 s ahead in wall-clock nanoseconds. Each round sleeps 20 ms of real
        // time for background threads, then moves the looper on 100 ms, so work on both sides can
        // progress.
        val end = System.nanoTime() + 15_000_000_000L
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            Thread.sleep(20)
            idle(100)
        }
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        idle()
        // Drains the intents started during setup, so later checks see only those started by the
        // test's own taps.
        while (shadowOf(it).nextStartedActivity != null) Unit
    }

    private fun nextStarted(home: Activity): Intent {
        var next: Intent? = null
        // Permission requests (the shot path asks for location too) are not screens of the app.
        waitFor("a started activity") {
            // Every intent read here is consumed; one without a component is skipped and polling
            // goes on.
            next = shadowOf(home).nextStartedActivity
            next != null && next!!.component != null
        }
        return next!!
    }

    /** The file the gallery's first new image (MediaStore id 1) is written to. */
    private fun gallery(): File {
        // Registers the fake media provider for MediaStore and routes writes to the image Uri with
        // id 1 into a temp file. A test can then tell that bytes reached the gallery from the
        // file's length.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val saved = File.createTempFile("gallery", ".jpg")
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), FileOutputStream(saved))
        return saved
    }

    /**
     * The file:// Uri of the frame being captured reads from the file, as a device's ContentResolver
     * does (Robolectric's needs each stream registered).
     */
    private fun readableCapture(home: HomeActivity) {
        // The renderer's output path is read with !!, which throws while it is null, so this is
        // called only after the shutter tap that starts the capture.
        val path = home.cameraXController.cameraView.renderer.outputPath!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.fromFile(File(path))) { File(path).inputStream() }
    }

    /** A view of a constraint Group: the Group itself takes no clicks. */
    private fun groupView(group: View): View =
        (group.parent as View).findViewById((group as androidx.constraintlayout.widget.Group).referencedIds[0])

    private fun tab(home: HomeActivity, id: Int) {
        // Clicks a mode tab and then idles 3 s, so the mode switch and any dialog it opens are
        // finished before the test checks them.
        home.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun shutterShowsTheAdThenTakesAWatermarkedPhoto() {
        val saved = gallery()
        val home = home()
        home.binding.takePhotoOption.ivShutter.performClick()
        idle()
        // The first tap only marks an ad as pending and starts nothing; the photo needs a second
        // tap.
        assertTrue("no ad before the photo", prefs.adPending)
        assertNull(shadowOf(home).nextStartedActivity)
        Thread.sleep(2100) // the shutter takes one tap in 2 s (wall clock)
        home.binding.takePhotoOption.ivShutter.performClick()
        readableCapture(home)
        // The result page must get the gallery Uri with id 1 that gallery() routed to the temp
        // file, and that file must now hold data.
        val result = nextStarted(home)
        assertEquals(PhotoResultActivity::class.java.name, result.component!!.className)
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), result.getParcelableExtra<Uri>("photo_uri"))
        assertTrue("nothing written to the gallery", saved.length() > 0)
    }

    /** The capture gate's other two branches: a team member with a team subscription, and a VIP. */
    @Test
    fun captureGateSendsTeamMembersToThePayPageAndVipStraightToTheCamera() {
        // A login token plus saved team info make the user a team member. The shutter then opens
        // the pay page, and no ad is set pending.
        prefs.putString(prefs.KEY_LOGIN_TOKEN, "team-token")
        CoroutineTools.saveTeamUserInfo(GsonHolder.gson.fromJson(
            """{"token":"team-token","userInfo":{"teamVipExpireTime":-1}}""", TeamUserInfo::class.java))
        var home = home()
        home.binding.takePhotoOption.ivShutter.performClick()
        idle()
        assertEquals(BelnoTorActivity::class.java.name, nextStarted(home).component!!.className)
        assertFalse(prefs.adPending)

        // A signed-in VIP (a test account's day on the pay server): no ad, no pay page, the photo.
        prefs.prefs.edit().remove(prefs.KEY_LOGIN_TOKEN).remove(prefs.KEY_TEAM_USER_INFO).commit()
        CoroutineTools.team = null
        // Registers a test account on the shared server. One blocking coroutine then logs in, adds
        // a VIP day to the account and refetches the user, so HomeActivity.isVip is true before
        // the new Home is built.
        server.TestServer.server.testAccounts["13579"] = "02468"
        runBlocking {
            Request.login(PaySdk.PAY_CHANNEL_ALI, "vip-code")
            PaySdk.addVipDay("13579", "02468")
            AccountManager.fetchUser()
        }
        assertTrue(HomeActivity.isVip)
        // gallery() registers a fresh output file for the VIP photo; a single shutter tap is
        // enough, since this path sets no ad pending.
        gallery()
        home = home()
        home.binding.takePhotoOption.ivShutter.performClick()
        readableCapture(home)
        assertEquals(PhotoResultActivity::class.java.name, nextStarted(home).component!!.className)
        assertFalse(prefs.adPending)
    }

    @Test
    fun videoTabRecordsAVideoFile() {
        // Storage permissions are granted before Home starts, so the video path meets no storage
        // permission request.
        shadowOf(app).grantPermissions(*permission.PermissionHelper.storagePermissions.toTypedArray())
        val home = home()
        tab(home, R.id.video_item)
        assertEquals(View.VISIBLE, home.binding.recordOption.visibility)
        assertEquals(View.GONE, home.binding.takePhotoOption.visibility)
        val bar = home.binding.recordOption.binding
        val shutter = bar.ivShutter
        // Idle, the bar offers the watermark; pause and switch show only while recording.
        val pause = groupView(bar.groupPause)
        // Returns the visibility of the watermark, pause and switch controls, in that order. Idle
        // shows only the watermark; recording shows only pause and switch.
        fun shown() = listOf(groupView(bar.groupWatermark), pause, groupView(bar.groupSwitch)).map { it.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), shown())
        shutter.performClick()
        idle()
        // As with the photo shutter, the first tap only sets the ad pending and no recording
        // starts.
        assertTrue("no ad before recording", prefs.adPending)
        assertFalse(home.binding.recordOption.isRecording)
        Thread.sleep(1100) // one tap a second (wall clock)
        shutter.performClick()
        // 2.1 s of looper time passes after the second tap, so the recording clock reads 00:02.
        idle(2100)
        val view = home.cameraXController.cameraView
        assertTrue(home.binding.recordOption.isRecording)
        assertTrue(view.isBusy)
        assertEquals("00:02", view.recordingTimeState.value)
        assertEquals(listOf(false, true, true), shown())
        // Pause holds the time, resume lets it run on.
        pause.performClick()
        // While paused, 2 more seconds of looper time leave the clock at 00:02, and the option
        // label switches to the resume text.
        idle(2000)
        assertEquals("00:02", view.recordingTimeState.value)
        assertEquals(home.getString(R.string.continue_record), bar.optionText.text.toString())
        Thread.sleep(400)
        pause.performClick()
        idle(2000)
        assertEquals("00:03", view.recordingTimeState.value)
        Thread.sleep(1100)
        // After the 1.1 s gap, the shutter stops recording: the camera is no longer busy and the
        // bar returns to its idle layout.
        shutter.performClick()
        idle()
        assertFalse(view.isBusy)
        assertFalse(home.binding.recordOption.isRecording)
        assertEquals(listOf(true, false, false), shown())
        // A second recording can be paused too.
        for (tap in 1..2) { Thread.sleep(1100); shutter.performClick(); idle(2100) }
        assertTrue(view.isBusy)
        assertEquals(listOf(false, true, true), shown())
        assertEquals(home.getString(R.string.pause_record), bar.optionText.text.toString())
        pause.performClick()
        idle(2000)
        assertEquals("00:02", view.recordingTimeState.value)
        Thread.sleep(1100)
        shutter.performClick()
        idle()
        // The stand-in camera writes no video data: the recording's file is named in the output folder.
        val video = File(view.recordState.outputPath!!)
        // Only the path is checked: the file must sit directly in getOutputDirectory() and its
        // name must end in .mp4.
        assertEquals(home.cameraXController.getOutputDirectory(), video.parentFile)
        assertTrue(video.name.endsWith(".mp4"))
        // That recording was stopped while paused; the next one pauses again.
        for (tap in 1..2) { Thread.sleep(1100); shutter.performClick(); idle(2100) }
        pause.performClick()
        // Pausing the third recording must show the resume text again, so the paused state of the
        // one before did not carry over.
        assertEquals(home.getString(R.string.continue_record), bar.optionText.text.toString())
    }

    @Test
    fun continuousShotsBecomeACollagePhoto() {
        val saved = gallery()
        val home = home()
        tab(home, R.id.shot_item)
        assertEquals(View.VISIBLE, home.binding.shotOption.visibility)
        // The rules dialog shows until dismissed once.
        fun rules() = ShadowDialog.getShownDialogs().filterIsInstance<PuzzleDialog>()
        val rules = rules().single()
        assertTrue(rules.isShowing)
        rules.findViewById<View>(R.id.puzzle_text).performClick()
        idle()
        assertFalse(rules.isShowing)
        // Dismissal sets the prefs flag keyCacheLabel; after leaving the shot tab and coming back,
        // no second rules dialog may appear.
        assertTrue(prefs.getBoolean(prefs.keyCacheLabel, false))
        tab(home, R.id.photo_item)
        tab(home, R.id.shot_item)
        assertEquals("the rules show only until dismissed once", 1, rules().size)

        val shutter = home.binding.shotOption.binding.ivShutter
        shutter.performClick()
        idle()
        assertTrue("no ad before the first shot", prefs.adPending)
        shutter.performClick()
        // Polled, because the shot reaches ShotList only after the capture work has run.
        waitFor("the first shot") { ShotList.shots.size == 1 }
        // Fewer than two shots make no collage.
        home.binding.btnComplete.performClick()
        // The expected toast is the app's string resource formatted with the argument "2", so the
        // check follows the resource's wording.
        assertEquals(home.getString(2132017409, "2"), ShadowToast.getTextOfLatestToast())
        shutter.performClick()
        waitFor("the second shot") { ShotList.shots.size == 2 }
        // Only the first shot of the series goes through the ad step; the second tap shoots at
        // once.
        assertFalse("later shots pass without an ad", prefs.adPending)
        home.binding.btnComplete.performClick()
        assertEquals(PhotoResultActivity::class.java.name, nextStarted(home).component!!.className)
        assertTrue(saved.length() > 0)
        // Completing with two shots opens the result page, writes the collage to the gallery file
        // and empties ShotList.
        assertTrue(ShotList.shots.isEmpty())
    }

    @Test
    fun flashAndSwitchCameraWorkOnTheBoundCamera() {
        val manager = app.getSystemService(CameraManager::class.java)
        // Two shadow cameras: id 0 faces back and has a flash, id 1 faces front without one, and
        // both have a maximum digital zoom of 4.
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val ch = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(ch).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(ch).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(ch).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            shadowOf(manager).addCamera(id, ch)
        }
        val home = home()
        val controller = home.cameraXController
        // The first bind is the front lens: it has no flash, so the torch stays off.
        home.binding.ivFlash.performClick()
        assertFalse(controller.torchEnabled)
        // The reverse control switches to the back lens, whose flash lets the next two taps turn
        // the torch on and then off.
        groupView(home.binding.takePhotoOption.binding.groupReverse).performClick()
        idle()
        assertEquals(CameraCharacteristics.LENS_FACING_BACK, controller.lensFacing)
        home.binding.ivFlash.performClick()
        assertTrue(controller.torchEnabled)
        home.binding.ivFlash.performClick()
        assertFalse(controller.torchEnabled)
        // Zoom steps 1 -> 1.5 -> 2 -> 1.
        val zoom = home.findViewById<View>(R.id.tv_zoom)
        // Three taps on the zoom label, reading the ratio after each. The third tap wraps back to
        // 1, well inside the cameras' maximum of 4.
        assertEquals(listOf(1.5f, 2f, 1f), (1..3).map { zoom.performClick(); controller.zoomRatio })
    }

    @Test
    fun filterButtonAppliesAFilterAndBackLeavesFilterMode() {
        val home = home()
        groupView(home.binding.takePhotoOption.binding.groupFilter).performClick()
        idle()
        assertEquals(View.VISIBLE, home.binding.filterSelector.visibility)
        val list = home.binding.filterSelector.findViewById<RecyclerView>(R.id.rv_filter)
        // Position 2 of the filter list is tapped. Any filter other than NONE passes, so the test
        // does not depend on which filter sits there.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val picked = home.cameraXController.cameraView.renderer.filterType
        assertTrue(picked != FilterType.NONE)
        // In filter mode, back only hides the selector: Home stays open and the picked filter
        // stays on the renderer.
        home.onBackPressed()
        assertEquals(View.GONE, home.binding.filterSelector.visibility)
        assertFalse(home.isFinishing)
        assertEquals(picked, home.cameraXController.cameraView.renderer.filterType)
    }

    @Test
    fun albumPhotoGoesToTheResultPage() {
        shadowOf(app).grantPermissions(*permission.PermissionHelper.galleryPermissions.toTypedArray())
        val home = home()
        groupView(home.binding.takePhotoOption.binding.groupPhotoAlbum).performClick()
        assertEquals(MediaPickerActivity::class.java.name, nextStarted(home).component!!.className)
        // A tap on a picture of the picker grid hands it to Home; one narrower than 3:4 is ignored.
        fun photo(name: String, w: Int, h: Int) = File(app.cacheDir, name).also { f ->
            f.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val narrow = photo("narrow.jpg", 30, 100)
        // The picker's static callback is called directly, as a tap on the grid would call it. 30
        // by 100 gives 0.3 width per height, below 3:4 (0.75), so nothing starts.
        MediaPickerActivity.onItemPickedCallback!!(home, listOf(MediaItem(Uri.fromFile(narrow), narrow.path, "0")), null, true)
        assertNull(shadowOf(home).nextStartedActivity)
        val wide = photo("wide.jpg", 120, 90)
        // 120 by 90 gives 1.33, wider than 3:4, so Home opens the result page with this file's
        // Uri.
        MediaPickerActivity.onItemPickedCallback!!(home, listOf(MediaItem(Uri.fromFile(wide), wide.path, "0")), null, true)
        val result = shadowOf(home).nextStartedActivity
        assertEquals(PhotoResultActivity::class.java.name, result.component!!.className)
        assertEquals(Uri.fromFile(wide), result.getParcelableExtra<Uri>("photo_uri"))
    }

    @Test
    fun cameraScreenAsksForTheCameraPermission() {
        // With the camera permission denied, Home shows its options layout, and the shutter tap
        // must request CAMERA first.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()
        assertEquals(View.VISIBLE, home.binding.optionsLayout.visibility)
        // The ad is marked pending beforehand, as after a first tap in the other tests, so this
        // single tap goes on to the camera step.
        prefs.adPending = true
        home.binding.takePhotoOption.ivShutter.performClick()
        idle()
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).lastRequestedPermission?.requestedPermissions?.first())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // After the grant, pausing and resuming Home must hide the options layout.
        controller.pause().resume()
        assertEquals(View.GONE, home.binding.optionsLayout.visibility)
    }

    @Test
    fun watermarkClockFollowsTheServerTime() {
        val home = home()
        val time = HomeViewModel.instance.timeLiveData
        // Setting the clock's LiveData to 0 lets the wait tell when the refresh tap has brought in
        // a server time.
        time.value = 0L
        home.binding.refreshText.performClick()
        waitFor("the server time") { time.value!! > 0L }
        val synced = time.value!!
        // The server time must lie within 120000 ms, two minutes, of the device clock.
        assertTrue(Math.abs(synced - System.currentTimeMillis()) < 120_000)
        // The minute ticker moves the clock on from the synced time.
        idle(61_000)
        assertTrue(time.value!! >= synced + 1000)
    }

    @Test
    fun layoutSettingsComeBackToTheShotMode() {
        val home = home()
        tab(home, R.id.shot_item)
        ShadowDialog.getShownDialogs().filterIsInstance<PuzzleDialog>().forEach { it.dismiss() }
        groupView(home.binding.shotOption.binding.groupPhotoTemplate).performClick()
        val request = nextStarted(home)
        assertEquals(LayoutConfigActivity::class.java.name, request.component!!.className)
        // Home asks for the layout settings with a picture count of 10 in the pictures_count
        // extra.
        assertEquals(10, request.getIntExtra("pictures_count", 0))
        val config = Robolectric.buildActivity(LayoutConfigActivity::class.java, request).setup().get()
        idle()
        // Six pictures typed in the header, the three-column layout picked in the type list.
        val list = config.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 of the settings list holds the count field and row 2 holds the nested list of
        // layout types; TRIPLE's ordinal is its position in that nested list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.let { find<android.widget.EditText>(it).first() }.setText("6")
        val types = find<RecyclerView>(list.findViewHolderForAdapterPosition(2)!!.itemView).first()
        types.findViewHolderForAdapterPosition(ColumnRow.TRIPLE.ordinal)!!.itemView.performClick()
        config.onBackPressed()
        // Back sets the activity result, which is handed to Home by hand, because activities built
        // by Robolectric do not pass results to each other.
        shadowOf(home).receiveResult(request, shadowOf(config).resultCode, shadowOf(config).resultIntent)
        idle()
        assertEquals(6, ShotList.config!!.pictureCount)
        assertEquals(ColumnRow.TRIPLE, ShotList.config!!.columnRow)
        // The pick lands in ShotList.config, and prefs store it by ColumnRow.value rather than by
        // its ordinal.
        assertEquals(ColumnRow.TRIPLE.value, prefs.prefs.getInt(prefs.keyColumnRow, -1))
    }

    /**
     * Filters the flattened view tree by type, for example the EditText and the RecyclerView
     * inside a settings row.
     */
    private inline fun <reified T : View> find(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * Flattens the view tree root first, in pre-order, so find returns its matches in layout
     * order.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /** A custom template picked in Home's editor puts its texts on Home's watermark, which keeps them when closed. */
    @Test
    fun customTemplatePickedInTheEditorShowsOnHome() {
        val home = home()
        // Reading watermarkData throws until Home has loaded the last-used watermark, so
        // runCatching turns the read into a poll.
        waitFor("the last-used watermark") { runCatching { home.watermarkData }.isSuccess }
        val suit = home.binding.watermarkSuitView
        fun remark() = (suit.foregroundLayout.watermarkView as AttendanceWatermarkView).binding.tvRemark.text.toString()
        // Copies the current watermark's properties, changing only the remark to "North gate" and
        // the time to "0"; all others keep their value and visibility.
        val parts = suit.watermarkInfo.properties.map {
            Property(it.type, if (it.type == PropertyType.Remark) "North gate" else if (it.type == PropertyType.Time) "0" else it.value, it.isShow)
        }
        runBlocking { home.watermarkViewModel.templateDao.insertTemplate(CustomTemplate(0L, 0, parts, "Gate", 0L)) }
        tapWatermark(suit)
        val editor = home.watermarkController!!
        val strip = editor.binding.customTemplateList
        // Nothing used yet: "last used" has nothing to bring in.
        waitFor("the template strip") { layout(strip); strip.adapter!!.itemCount == 2 }
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(app.getString(R.string.watermark_apply_error), ShadowToast.getTextOfLatestToast())
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("North gate", remark())
        // Applying the template gives the time property a value above 0, so the stored "0" is not
        // shown as is.
        assertTrue(suit.watermarkInfo.properties.first { it.type == PropertyType.Time }.value.toLong() > 0)
        // Closed unchanged, the template itself is marked used, so it comes first among the recent ones.
        editor.binding.editSaveBtn.performClick()
        // Saving an unchanged editor marks the template used, so the five most recent templates
        // are just "Gate".
        waitFor("the template marked used") { runBlocking { home.watermarkViewModel.templateDao.getRecentTemplates(5) }.map { it.name } == listOf("Gate") }
        assertEquals("North gate", remark())
    }
}
