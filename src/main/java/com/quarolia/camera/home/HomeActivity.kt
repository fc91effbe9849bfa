/*
 * Runs the home camera screen, which shows a GL camera preview through CameraController and
 * switches among photo, video and continuous-shot modes, each with its own option panel and
 * listener. Most capture actions pass the same gate: a VIP user goes straight on, a team login
 * with a team subscription opens BelnoTorActivity instead, and anyone else goes through
 * settings.showActionAd, whose callback runs the action. A granted permission request then starts
 * the camera work, and the continuous mode collects its pictures in the shared ShotList until
 * saveShotPhotos builds one grid image from them. The watermark's foreground layer is drawn into a
 * bitmap and handed to the controller through addBitmapFilter whenever the time ticks or the
 * orientation changes, so the preview overlay stays current. Shared state such as filterMode,
 * shotMode, curWatermarkType and watermarkData is read across the listeners, and onCreate's
 * EventBus registration must be matched by the unregister in onDestroy.
 */
package com.quarolia.camera.home

import account.AccountManager
import app.ad.AdLog
import app.ad.AdManager
import app.ad.AdScene
import app.ad.StateHolder
import ad.parser.AdRipperParser
import ad.serial.HomeResultCallback
import ad.serial.PoiResultCallback
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.renmerix.opengl.camerax.GLCameraView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.ad.AdHomeFunctionActivity
import com.quarolia.zsxc.camera.CameraController
import com.quarolia.zsxc.databinding.ActivityHomeBinding
import com.quarolia.zsxc.databinding.DialogShotConfirmBinding
import com.quarolia.zsxc.home.ui.TabSwitchView
import com.quarolia.zsxc.photo.PhotoResultActivity
import com.quarolia.zsxc.picker.ImagePicker
import com.quarolia.zsxc.settings.SettingsActivity
import com.quarolia.shot.LayoutConfigActivity
import com.quarolia.zsxc.team.UploadViewModel
import com.quarolia.zsxc.team.invite.InviteViewModel
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.quarolia.zsxc.watermark.MarkListActivity
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmDialog
import app.watermark.edit.ScreenOrientation
import app.watermark.edit.WatermarkEditDialog
import app.watermark.edit.toEditItems
import app.home.CaptureShotAction
import app.home.HomeActivityResultCallback
import app.home.ToggleState
import app.home.WatermarkObserver
import geo.ReportManager
import glfilter.FilterType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import label.FilterTypes
import location.PermissionGate
import watermark.BaseWatermarkView
import watermark.PropertyType
import watermark.WatermarkInfo
import app.watermark.model.WatermarkData
import media.MediaItem
import mode.CaptureMode
import mode.PhotoOptionListener
import mode.RecordOptionListener
import mode.ShotOptionsListener
import permission.PermissionExtInfo
import permission.PermissionHelper
import permission.PermissionRequest
import app.location.AppPrefs
import app.dialog2.PuzzleDialog
import shotdata.ColumnRow
import shotdata.HeadType
import shotdata.ShotBitmapBuilder
import shotdata.ShotConfig
import shotdata.ShotList
import team.hasTeamLogin
import team.hasTeamSubscription
import util.BitmapUtils
import util.DimenUtils
import util.StatusBarHeights
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 首页
 */
@AndroidEntryPoint(AdHomeFunctionActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    // 水印方向变化
    private var orientation = ScreenOrientation.PORTRAIT

    /**
     * Created on first access. createContentView returns its root, so the content view and every
     * listener set in initView work on this one binding instance.
     */
    val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * Assigned in initView. Every later use, such as updateWatermarkTime, the orientation draw
     * listener and the recording listeners, throws UninitializedPropertyAccessException if it runs
     * before that assignment.
     */
    lateinit var cameraXController: CameraController

    /**
     * Non-null only while a watermark editor is open. The watermark click handler opens a new
     * editor only while it is null, checkCallback sets it back to null, updateWatermarkTime pushes
     * the time into it, and onDestroy detaches its layout listener.
     */
    var watermarkController: WatermarkEditDialog? = null

    /**
     * Holds the rules dialog that the continuous-shot tab shows until it has been dismissed once.
     */
    private var filterDialog: PuzzleDialog? = null

    /**
     * onResume resets it to false whenever it is true.
     */
    var flag = false

    /**
     * Holds the tab that was last selected. onTypeSetting uses it to decide the is_shoting extra,
     * and onResume uses it to decide whether the shot hint comes back.
     */
    private var shotMode: CaptureMode = CaptureMode.Mode_Photo

    /**
     * Stays -1 until the watermark view reports a type. A value of 5 stops the editor from
     * opening, the value picks the date pattern in updateWatermarkTime, and it is sent with the
     * save tracking events.
     */
    var curWatermarkType: Int = -1

    /**
     * True between onFilterSelect and the next onBackPressed. It changes what back and a tap on
     * the tab strip do, and it picks which tracking event a photo capture sends.
     */
    private var filterMode = false

    /**
     * True only while continuous-shot mode is active. onTakeShot uses it to send the start event
     * just once per series.
     */
    private var isContinuousShot = false

    /**
     * The last filter picked in the selector. Video and continuous modes set the camera to NONE,
     * so the photo tab applies this value again when it is selected.
     */
    private var filterType = FilterType.NONE

    private val uploadViewModel by viewModels<UploadViewModel>()

    /**
     * App preferences. They hold the persisted shot layout (keyTempA, keyColumnRow, keyHeadType),
     * the rules-dialog flag and the location values that the watermark shows.
     */
    val settings by lazy { AppPrefs.getInstance(this) }

    private val inviteViewModel by viewModels<InviteViewModel>()

    /**
     * Its watermarkLiveData drives WatermarkObserver. applyWatermark is called when the editor
     * closes and again after a grid image is saved.
     */
    val watermarkViewModel: WatermarkEditViewModel by viewModels()

    /**
     * Passed to PhotoResultActivity by saveShotPhotos and then set back to false, so a true value
     * affects only the next saved grid.
     */
    var resultFlag = false

    /**
     * Played for 100 ms when the filter selector opens.
     */
    private var shutterAnimator: ObjectAnimator? = null

    /**
     * Read when the editor opens and when a grid is saved, and replaced by the editor's
     * checkCallback. Reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var watermarkData: WatermarkData

    /**
     * Inflated from its ViewStub at most once, because a ViewStub can be inflated only a single
     * time. The isInitialized check below reuses the view instead.
     */
    private lateinit var viewNoLocationService: View

    /**
     * Launched by all three onWatermarkSelect handlers. HomeResultCallback sees every result
     * first, and the location fields are reapplied only when the result is RESULT_OK.
     */
    private val markListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            HomeResultCallback(this).onActivityResult(result)
            if (result.resultCode == Activity.RESULT_OK) {
                updateLocationWatermark()
            }
        }

    private val rejectedLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::camearRejected)

    /**
     * Results launched through this launcher go to HomeActivityResultCallback, which is built with
     * this activity.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultCallback(this))

    /**
     * Results launched through this launcher go to PoiResultCallback, which is built with this
     * activity.
     */
    val albumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PoiResultCallback(this))

    /**
     * Receives LayoutConfigActivity's result. Missing extras fall back to 10 pictures and index 0
     * for both enums, which applyShotSettings then uses as array indexes.
     */
    private val typeSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 接收拼图类型状态设置
                val data = result.data
                if (data != null) {
                    // This both replaces ShotList.config and writes the three values to
                    // preferences, so the next start restores them.
                    applyShotSettings(
                        data.getIntExtra("pictures_count", 10),
                        data.getIntExtra("column_row", 0),
                        data.getIntExtra("head_type", 0)
                    )
                }
            }
        }

    private fun camearRejected(result: androidx.activity.result.ActivityResult) {
    }

    private fun permissionCosult(result: androidx.activity.result.ActivityResult) {
    }

    /**
     * Wires every view and listener for the screen. The controller is built before the listeners
     * that call into it, and the persisted shot layout is restored before the shot options
     * listener is attached.
     */
    override fun initView() {
        // The background layout must be a GLCameraView. Any other view type makes this cast throw
        // ClassCastException.
        val cameraView = binding.watermarkSuitView.backgroundLayout as GLCameraView

        // 观察录制时长变化
        cameraView.recordingTimeState.onEach { time ->
            if (time.isEmpty()) {
                // An empty recording time leaves dateText at its last value instead of clearing
                // it.
                return@onEach
            }
            binding.dateText.text = time
        }.launchIn(lifecycleScope)

        cameraXController = CameraController(this@HomeActivity, cameraView)

        // The overlay is sized to exactly the status bar height.
        binding.overlayView.layoutParams.height = StatusBarHeights.statusBarHeight(this@HomeActivity)

        binding.ivCrown.setOnClickListener {
            ReportManager.trackTypedEvent(2, "click", "btn", "vip_dynamic")
            BelnoTorActivity.Launcher.open(this@HomeActivity, false)
        }
        binding.ivFlash.setOnClickListener {
            // The controller reports the new flash state. A tinted icon is drawn here, while
            // onStop draws the untinted off icon.
            cameraXController.toggleFlash { isOn ->
                // 更新闪光灯图标状态
                updateFlashIcon(isOn, false)
            }
        }
        binding.ivSetting.setOnClickListener {
            SettingsActivity.start(this@HomeActivity)
        }
        findViewById<View>(R.id.tv_zoom).setOnClickListener(app.clicks.ActionClickListener(2, this@HomeActivity))
        // 滤镜的返回按钮
        binding.iconFour.setOnClickListener {
            onBackPressed()
        }
        // A tap on the tab strip while the filter selector is open closes the selector through
        // onBackPressed. Otherwise the tap does nothing here.
        binding.tabSwitch.setOnClickListener {
            if (filterMode) {
                onBackPressed()
            }
        }

        // Opens the watermark editor for the watermark view that was tapped, unless the current
        // type is 5 or an editor is already open.
        binding.watermarkSuitView.setOnWatermarkViewClickListener { baseWatermarkView ->
            ReportManager.trackTypedEvent(2, "click", "btn", "ck_water_area")

            // 拼图水印点击不展开
            if (curWatermarkType != 5) {
                binding.watermarkSuitView.clearSelection()

                // If the tapped view is not a BaseWatermarkView, the type stays 0 and the info
                // stays null.
                var watermarkType = 0
                var watermarkInfoLocal: WatermarkInfo? = null
                if (baseWatermarkView is BaseWatermarkView<*>) {
                    watermarkInfoLocal = baseWatermarkView.watermarkInfo
                    watermarkType = watermarkInfoLocal.type
                }

                // A tap while an editor is open only clears the selection, so at most one editor
                // exists at a time.
                if (watermarkController == null) {
                    // 时间项取当前时间
                    val currentItem = watermarkInfoLocal?.properties?.firstOrNull { property ->
                        property.type == PropertyType.Time
                    }
                    // If the watermark has a Time property, its value is replaced with the string
                    // form of the shared time LiveData's current value before the editor reads the
                    // items.
                    currentItem?.apply {
                        value = HomeViewModel.instance.timeLiveData.value.toString()
                    }

                    // The constructor callback receives offsets from the editor and moves the
                    // watermark on the preview with them.
                    watermarkController =
                        WatermarkEditDialog(this@HomeActivity, watermarkViewModel) {
                            binding.watermarkSuitView.setWatermarkOffset(it)
                        }.apply {
                            // Closing the editor applies the edited watermark, which later photos
                            // keep as used, and clears the reference, which lets the next click
                            // open a new one.
                            checkCallback = { _, resolvedWatermarkData ->
                                watermarkData = resolvedWatermarkData
                                watermarkViewModel.applyWatermark(resolvedWatermarkData)
                                watermarkController = null
                            }
                        }

                    // The editor gets items built from the tapped watermark, the current
                    // watermarkData and a click handler. Its arrange callback passes the chosen
                    // items and the type captured at tap time to setWatermarkHideView.
                    watermarkController?.show2(
                        watermarkInfoLocal!!.toEditItems(),
                        watermarkData,
                        HomeItemClickHandler(this@HomeActivity),
                        { items ->
                            // 排列
                            binding.watermarkSuitView.setWatermarkHideView(watermarkType, items)
                        },
                        { true }
                    )

                    // The selection is cleared again after the editor is shown.
                    binding.watermarkSuitView.clearSelection()

                    ReportManager.trackTypedEvent(2, "show", "page", "watermark_edit_dialog")
                }
            }
        }
        binding.watermarkSuitView.setOnWatermarkTypeSelectedListener {
            curWatermarkType = it
        }
        // This view listener and the timeLiveData observer below both lead into
        // updateWatermarkTime, so either source refreshes the preview overlay.
        binding.watermarkSuitView.setOnTimeUpdateListener {
            updateWatermarkTime(it)
        }

        // Reapplies the location already stored in preferences. No new location is requested here.
        binding.locationText.setOnClickListener {
            updateLocationWatermark()
        }
        // The synced time arrives later through the timeLiveData observer registered below.
        binding.refreshText.setOnClickListener {
            HomeViewModel.instance.syncServerTime()
        }

        // 滤镜选项点击
        binding.filterSelector.setOnItemClickListener { position: Int, type: FilterType ->
            if (type != FilterType.NONE) {
                ReportManager.trackTypedEvent(2, "click", "filter_item", type.name)
            }
            // NONE is applied without being tracked. Every choice is stored and applied to the
            // preview at once.
            filterType = type
            cameraXController.cameraView.setFilter(type)
        }

        // Each watermark change runs WatermarkObserver first and then reapplies the location
        // fields on top of it.
        watermarkViewModel.watermarkLiveData.observe(this@HomeActivity) {
            WatermarkObserver(this@HomeActivity).onChanged(it)
            updateLocationWatermark()
        }
        // Called after the observer above is attached.
        watermarkViewModel.collectNewest()

        // 底部取消，放弃连拍
        binding.btnCancel.setOnClickListener { _ ->
            ReportManager.trackTypedEvent(2, "click", "btn", "continuous_cancel")
            // The shot options listener is assigned later in initView, and the safe call does
            // nothing until then.
            binding.shotOption.onShotOptionsListener?.onAbandon()
        }
        binding.btnComplete.setOnClickListener { _ ->
            ReportManager.trackTypedEvent(2, "click", "btn", "save_end")
            binding.shotOption.onShotOptionsListener?.onComplete()
        }

        // 模式切换
        binding.tabSwitch.setOnModeSwitchListener(object : TabSwitchView.ModeSwitchListener {
            // Each branch makes exactly one of the three option panels visible and sets the
            // preview filter. An ad is shown for each tab only when the switch came from a tap,
            // not from a swipe, and each tab uses its own ad key.
            override fun onModeChanged(mode: CaptureMode, fromSwipe: Boolean) {
                shotMode = mode
                when (mode) {
                    CaptureMode.Mode_Photo -> {
                        isContinuousShot = false
                        binding.takePhotoOption.visibility = View.VISIBLE
                        binding.recordOption.visibility = View.GONE
                        binding.shotOption.visibility = View.GONE

                        cameraXController.cameraView.setFilter(filterType)

                        binding.shotHint.visibility = View.GONE

                        if (!fromSwipe) {
                            AdManager.showBestAd(this@HomeActivity, "homephototab_ad", null)
                        }
                    }

                    CaptureMode.Mode_Record -> {
                        isContinuousShot = false
                        ReportManager.onEvent("video_tab_sw", null, 2)

                        binding.takePhotoOption.visibility = View.GONE
                        binding.recordOption.visibility = View.VISIBLE
                        binding.shotOption.visibility = View.GONE

                        cameraXController.cameraView.setFilter(FilterType.NONE)

                        binding.shotHint.visibility = View.GONE

                        if (!fromSwipe) {
                            AdManager.showBestAd(this@HomeActivity, "homevideotab_ad", null)
                        }
                    }

                    else -> {
                        // 切换到连拍页面
                        isContinuousShot = true
                        binding.takePhotoOption.visibility = View.GONE
                        binding.recordOption.visibility = View.GONE
                        binding.shotOption.visibility = View.VISIBLE

                        cameraXController.cameraView.setFilter(FilterType.NONE)

                        // The rules dialog is shown until it has been dismissed once, because only
                        // its dismissCallback sets keyCacheLabel to true.
                        if (!settings.getBoolean(settings.keyCacheLabel, false)) {
                            // 显示规则弹窗
                            filterDialog = PuzzleDialog(this@HomeActivity).apply {
                                dismissCallback = {
                                    settings.setBoolean(settings.keyCacheLabel, true)
                                }
                            }
                            if (filterDialog?.isShowing == false) {
                                filterDialog?.show()

                                ReportManager.trackTypedEvent(2, "show", "dialog", "rule_dia")
                            }
                        }

                        // 只有在相机权限获得的情况下才显示盒子
                        if (PermissionHelper.hasPermissions(
                                this@HomeActivity,
                                PermissionHelper.cameraPermissions
                            )
                        ) {
                            // The hint is shown only when the camera permission is granted.
                            // onResume applies the same check when the screen comes back.
                            binding.shotHint.apply {
                                refresh()
                                visibility = View.VISIBLE
                            }
                        }

                        if (!fromSwipe) {
                            AdManager.showBestAd(this@HomeActivity, "homeshottab_ad", null)
                        }
                    }
                }
            }
        })

        // 拍照模式选项
        binding.takePhotoOption.optionListener = object : PhotoOptionListener {
            // Photo-mode handlers. Capturing and opening the album go through the VIP, team or ad
            // gate described at the top.
            override fun onWatermarkSelect() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_water")
                StateHolder.setState(AdScene.SELECT_WATERMARK_AD)

                MarkListActivity.Launcher.launch(this@HomeActivity, markListLauncher)
            }

            // The tracking event name depends on whether the filter selector is open. Both names
            // carry the VIP state.
            override fun onCaptureImage() {
                if (filterMode) {
                    ReportManager.trackTypedEvent(2, "take_photo_filter", "isvip", isVip.toString())
                } else {
                    ReportManager.trackTypedEvent(2, "take_photo_sw", "isvip", isVip.toString())
                }

                // isVip reads AccountManager.isLoggedIn. The team branch opens BelnoTorActivity
                // instead of capturing, and the ad branch captures only from showActionAd's
                // callback.
                if (isVip) {
                    takePhoto(false)
                } else if (hasTeamLogin && hasTeamSubscription) {
                    BelnoTorActivity.Launcher.open(this@HomeActivity, true)
                } else {
                    settings.showActionAd(this@HomeActivity, "take_photo", false) {
                        takePhoto(false)
                    }
                }
            }

            // Opens the filter selector and hides the tab strip and the first option group.
            // onBackPressed undoes each of these changes.
            override fun onFilterSelect() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_filter")
                StateHolder.setState(AdScene.CLICK_FILTER_AD)

                // 显示滤镜选择器
                binding.filterSelector.visibility = View.VISIBLE
                binding.iconFour.visibility = View.VISIBLE

                binding.tabScroller.visibility = View.INVISIBLE
                binding.imageView.visibility = View.INVISIBLE
                binding.takePhotoOption.binding.firstGroup.visibility = View.GONE
                AnimatorSet().apply {
                    playTogether(shutterAnimator)
                    duration = 100
                    start()
                }

                filterMode = true
            }

            override fun onSwitchCamera() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_switch_camera")
                cameraXController.switchCamera { isPhotoMode, isFront ->
                }
            }

            // Uses the same gate as capturing, with the "album" ad key and true as the second
            // argument.
            override fun onAlbumSelect() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_album")

                if (isVip) {
                    openAlbum(false)
                } else if (hasTeamLogin && hasTeamSubscription) {
                    BelnoTorActivity.Launcher.open(this@HomeActivity, true)
                } else {
                    settings.showActionAd(this@HomeActivity, "album", true) {
                        openAlbum(false)
                    }
                }
            }
        }

        // 录制页面，点击事件
        binding.recordOption.onRecordOptionListener = object : RecordOptionListener {
            override fun onWatermarkSelect() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_water")
                StateHolder.setState(AdScene.SELECT_WATERMARK_AD)
                MarkListActivity.Launcher.launch(this@HomeActivity, markListLauncher)
            }

            override fun onSwitchCamera() {
                cameraXController.switchCamera { isPhotoMode, isFront ->
                }
            }

            override fun onResumeRecording() {
                // Resume: acts only while paused (wasStopped), and asks the renderer to go on
                // (5 paused -> 4 resume asked), as CameraController.onStart does.
                cameraXController.takeIf { it.isPreviewReady() && it.wasStopped }
                    ?.apply {
                        wasStopped = false

                        cameraView.cameraRecorder.apply {
                            // A recorder state other than 5 is left as it is, though wasStopped is
                            // still cleared. The pause handler below does the same with state 1.
                            if (state == 5) {
                                state = 4
                            }
                        }
                    }
            }

            override fun onPauseRecording() {
                // Pause: acts only while running (!wasStopped), and asks the renderer to pause
                // (1 recording -> 3 pause asked); onStop pauses the same way.
                cameraXController.takeIf { it.isPreviewReady() && !it.wasStopped }
                    ?.apply {
                        wasStopped = true

                        cameraView.cameraRecorder.apply {
                            if (state == 1) {
                                state = 3
                            }
                        }
                    }
            }

            // Uses the same gate as photo capture. onStart runs only after the controller reports
            // that recording really began.
            override fun onStartRecording(onStart: () -> Unit) {
                ReportManager.trackTypedEvent(2, "ck_video_start_recording", "isvip", isVip.toString())

                if (isVip) {
                    startVideoRecording(this@HomeActivity, onStart)
                } else if (hasTeamLogin && hasTeamSubscription) {
                    BelnoTorActivity.Launcher.open(this@HomeActivity, true)
                } else {
                    settings.showActionAd(this@HomeActivity, "click_record", false) {
                        startVideoRecording(this@HomeActivity, onStart)
                    }
                }
            }

            override fun onStopRecording(onStop: (String) -> Unit) {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_video_stop_recording")
                // A stop that is already in progress makes repeated taps return at once.
                if (cameraXController.cameraView.isStopping) {
                    return
                }
                val current = cameraXController.cameraView.recordingTimeState.value
                val pts = current.split(":")
                // The recording time is parsed as "minutes:seconds", and a missing or non-numeric
                // part counts as 0. For example, "01:05" gives 1 * 60 + 5 = 65 seconds.
                val durationSec = (pts.getOrNull(0)?.toLongOrNull() ?: 0L) * 60 +
                        (pts.getOrNull(1)?.toLongOrNull() ?: 0L)
                // For "00:00", durationSec is 0, so the stop is ignored and recording goes on. For
                // "00:01", the stop proceeds.
                val durationNs = TimeUnit.SECONDS.toNanos(durationSec)
                // 录制时长不足 1 秒不停止
                if (TimeUnit.NANOSECONDS.toSeconds(durationNs) < 1) {
                    return
                }

                // Turns watermark touch back on, which startVideoRecording turned off.
                binding.watermarkSuitView.foregroundLayout.interactionEnabled = true

                // postRefresh runs before the stop request, and postDeferred runs only when the
                // controller hands back the file path, so the two calls bracket the stop.
                postRefresh()
                cameraXController.stopVideoRecording { path ->
                    postDeferred()
                    onStop.invoke(path)
                }
            }
        }

        // Restores the saved layout with defaults of 10 pictures and index 0. A stored int outside
        // the enum ranges makes values()[...] throw ArrayIndexOutOfBoundsException.
        val pictureCount = settings.prefs.getInt(settings.keyTempA, 10)
        val columnRow = ColumnRow.values()[settings.prefs.getInt(settings.keyColumnRow, 0)]
        val headType = HeadType.values()[settings.prefs.getInt(settings.keyHeadType, 0)]
        // The enums' index values are passed on, and applyShotSettings uses them as array indexes
        // again and saves them back.
        applyShotSettings(pictureCount, columnRow.index, headType.index)

        // 连拍选项
        binding.shotOption.onShotOptionsListener = object : ShotOptionsListener {

            // Continuous-shot handlers. They share the ShotList shots and config with
            // saveShotPhotos, updateShotUi and the confirm dialog.
            override fun onWatermarkSelect() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_water")
                StateHolder.setState(AdScene.SELECT_WATERMARK_AD)

                MarkListActivity.Launcher.launch(this@HomeActivity, markListLauncher)
            }

            override fun onSwitchCamera() {
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_switch_camera")
                cameraXController.switchCamera { isPhotoMode, isFront ->
                }
            }

            // The confirm dialog's "abandon" branch clears all collected shots.
            override fun onAbandon() {
                showConfirmDialog(this@HomeActivity, "abandon")
                ReportManager.trackTypedEvent(2, "show", "dialog", "cancel_photo")
            }

            override fun onTypeSetting() {
                ReportManager.trackTypedEvent(2, "click", "btn", "type_setting")
                StateHolder.setState(AdScene.CLICK_TYPE_STYLE_AD)

                val activity = this@HomeActivity
                val launcher = activity.typeSettingLauncher
                // A bare Intent carries the current saved layout, and its extras are copied onto
                // the launch intent. is_shoting is true only in shot mode while at least one shot
                // is collected.
                val intent = Intent().apply {
                    putExtra("pictures_count", activity.settings.prefs.getInt(activity.settings.keyTempA, 10))
                    putExtra("column_row", activity.settings.prefs.getInt(activity.settings.keyColumnRow, 0))
                    putExtra("head_type", activity.settings.prefs.getInt(activity.settings.keyHeadType, 0))
                    putExtra(
                        "is_shoting",
                        activity.shotMode == CaptureMode.Mode_Shot && !ShotList.shots.isEmpty()
                    )
                }

                val launchIntent = Intent(activity, LayoutConfigActivity::class.java)
                launchIntent.putExtras(intent)
                launcher.launch(launchIntent)
            }

            override fun onCancel() {
                ReportManager.trackTypedEvent(2, "click", "btn", "continuous_photo_cancel")
                // With no shots collected, cancel only sends the tracking event.
                if (ShotList.shots.isNotEmpty()) {
                    showConfirmDialog(this@HomeActivity, "restore")
                    ReportManager.trackTypedEvent(2, "show", "dialog", "cancel_photo_dialog")
                }
            }

            override fun onTakeShot() {
                // The start event is sent once per series, on the first shot of continuous mode.
                if (isContinuousShot && ShotList.shots.isEmpty()) {
                    ReportManager.trackTypedEvent(2, "ck_continuous_take", "isvip", isVip.toString())
                }

                // Unlike the other gates, the ad branch applies only while ShotList is empty, so
                // the ad can be shown only before the first shot of a series.
                if (isVip) {
                    requestShotPermissions(this@HomeActivity)
                } else if (hasTeamLogin && hasTeamSubscription) {
                    BelnoTorActivity.Launcher.open(this@HomeActivity, true)
                } else if (ShotList.shots.isEmpty()) {
                    settings.showActionAd(this@HomeActivity, "shot_photo", false) {
                        requestShotPermissions(this@HomeActivity)
                    }
                } else {
                    // 连拍继续拍照，不需要校验广告
                    requestShotPermissions(this@HomeActivity)
                }
            }

            override fun onComplete() {
                // At least 2 shots are needed. With 1 shot, a toast formatted with "2" is shown
                // and nothing is saved.
                if (ShotList.shots.size >= 2) {
                    saveShotPhotos(false)
                } else {
                    Toast.makeText(
                        this@HomeActivity,
                        getString(2132017409, "2"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Reacts only to a real change. Ordinals 0, 1 and 2 rotate the hint to 0, 270 and 90
        // degrees, and any other ordinal leaves the rotation as it is.
        binding.watermarkSuitView.foregroundLayout.orientationCallback = {
            if (orientation != it) {
                orientation = it
                when (it.ordinal) {
                    0 -> binding.shotHint.rotation = 0f
                    1 -> binding.shotHint.rotation = 270f
                    2 -> binding.shotHint.rotation = 90f
                }
            }
        }
        // When the orientation redraws the foreground, its bitmap replaces the camera overlay.
        // This happens only after the preview is ready, and a null bitmap is skipped.
        binding.watermarkSuitView.foregroundLayout.setOnOrientationChangedDrawListener {
            if (cameraXController.isPreviewReady()) {
                val bitmap = binding.watermarkSuitView.foregroundLayout.getBitmap()
                if (bitmap != null) {
                    cameraXController.addBitmapFilter(bitmap)
                }
            }
        }

        // The second syncServerTime trigger below reports its result through this observer.
        HomeViewModel.instance.timeLiveData.observe(this@HomeActivity) { time ->
            updateWatermarkTime(time)
        }
        // 同步服务器时间
        HomeViewModel.instance.syncServerTime()

        // 检查GPS并加载无GPS提示
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is checked only once here. The banner appears only when the GPS provider is off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (!::viewNoLocationService.isInitialized) {
                viewNoLocationService = binding.stubNoLocationService.inflate()
            }
            val noLocationView = viewNoLocationService
            noLocationView.setOnClickListener(null)
            // One child view hides the banner, and the other opens the system location source
            // settings in a new task.
            noLocationView.findViewById<View>(2131363741)?.setOnClickListener {
                noLocationView.visibility = View.GONE
            }
            noLocationView.findViewById<View>(2131363739)?.setOnClickListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }

        // False requests light status bar icons.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false

        // 调整预览区域高度
        val displayMetrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        // This block shrinks the top spacer, or the preview itself, so that the status bar, the 68
        // dp top band, a 3:4 preview and the 134 dp bottom panel fit on the screen.
        val screenWidth = displayMetrics.widthPixels
        // The screen height, compared below against the total height of the status bar, top
        // band, preview and bottom panel.
        val screenHeight = DimenUtils.screenHeight(this@HomeActivity)
        val topHeight = StatusBarHeights.statusBarHeight(this@HomeActivity)
        val topHeightHeight = DimenUtils.dpToPx(this@HomeActivity, 68F)
        val height = topHeightHeight - DimenUtils.dpToPx(this@HomeActivity, 48F)
        val bottomHeight = DimenUtils.dpToPx(this@HomeActivity, 134F)
        // Integer division happens first: a width of 1080 gives 360 * 4 = 1440, and so does a
        // width of 1081.
        val tempH = screenWidth / 3 * 4
        val totalHeight = topHeight + topHeightHeight + tempH + bottomHeight
        // Suppose a status bar of 72, a top band of 204, a preview of 1440 and a panel of 402,
        // which total 2118, with a spare height of 60. A 2100 screen gives a diff of 18 and a
        // spacer of 42. A 2000 screen gives a diff of 118, hides the spacer and sets the preview
        // to 1440 - 58 = 1382.
        if (screenHeight <= totalHeight) {
            val diff = totalHeight - screenHeight
            if (height >= diff) {
                val params = binding.topElasticSpace.layoutParams
                params.height = height - diff
                binding.topElasticSpace.layoutParams = params
            } else {
                binding.topElasticSpace.visibility = View.GONE
                val params2 = binding.watermarkSuitView.layoutParams
                params2.height = tempH - (diff - height)
                binding.watermarkSuitView.layoutParams = params2
            }
        }

        // Posted so that the option widths are measured after layout. If 60 dp plus the two widths
        // reaches the screen width, the tab strip and imageView are hidden.
        binding.takePhotoOption.post {
            val cameraOriginLeft = DimenUtils.dpToPx(this@HomeActivity, 60F)
            val totalWidth =
                cameraOriginLeft + binding.takePhotoOption.binding.firstGroup.width + binding.takePhotoOption.binding.photoIcon.width
            if (totalWidth >= screenWidth) {
                // 宽度超过屏幕宽度时隐藏底部工具栏
                binding.tabScroller.visibility = View.INVISIBLE
                binding.imageView.visibility = View.INVISIBLE
            } else {
                binding.tabScroller.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Captures one photo after the camera and audio permissions are granted. flag is passed
     * through to HomeImagePickHandler.
     */
    fun takePhoto(flag: Boolean) {
        PermissionHelper.requestPermissions(
            this@HomeActivity,
            listOf(
                PermissionRequest(PermissionHelper.cameraPermissions),
                PermissionRequest(PermissionHelper.audioPermissions)
            ),
            onAllGranted = {
                if (binding.optionsLayout.visibility == View.VISIBLE) {
                    // optionsLayout is visible only when the camera permission is missing. In that
                    // case this run only refreshes the hint, which hides it, and the next tap
                    // captures.
                    updatePermissionHint()
                } else {
                    // The shutter view flashes for 50 ms while the capture is requested.
                    binding.viewShutterAnimation.visibility = View.VISIBLE
                    binding.viewShutterAnimation.postDelayed({
                        binding.viewShutterAnimation.visibility = View.GONE
                    }, 50)

                    // The watermark is merged onto the photo, which then goes to the gallery and
                    // the result screen. A null Uri means no photo and leads to no navigation.
                    cameraXController.takePhoto { uri: Uri? ->
                        if (uri != null) {
                            HomeImagePickHandler(this@HomeActivity, flag)(uri)
                        }
                    }
                }
            },
            rationaleProvider = { permission1 ->
                val appName = getString(R.string.zsxc_app_a_n)
                val title = getString(R.string.zsxc_app_t_p_t)

                val hasCamera =
                    PermissionHelper.cameraPermissions.any { it in permission1 }
                val hasMic =
                    PermissionHelper.audioPermissions.any { it in permission1 }
                val content = when {
                    // The rationale text follows precedence: camera and microphone together, then
                    // camera alone, then microphone alone, and empty when neither group was asked
                    // for.
                    hasCamera && hasMic -> getString(2132018053, appName)
                    hasCamera -> getString(2132018044, appName)
                    hasMic -> getString(2132018214, appName)
                    else -> ""
                }
                PermissionExtInfo(title, content)
            }
        )
    }

    /**
     * Builds one grid image from ShotList and saves it. It then opens the result screen and resets
     * the series.
     */
    fun saveShotPhotos(flag: Boolean) {
        // Runs in lifecycleScope, so destroying the activity cancels it. invokeOnCompletion calls
        // postDeferred whether the job finishes or is cancelled, which pairs it with the
        // postRefresh below.
        lifecycleScope.launch(Dispatchers.Main) {
            postRefresh()
            // A null config leaves the bitmap and the Uri null, so nothing after the save runs and
            // the shots are kept.
            val config = ShotList.config
            // 创建拼图 Bitmap
            val bitmap = config?.let {
                val hSpacingInt = DimenUtils.dpToPx(this@HomeActivity, 7f)
                val vSpacingInt = DimenUtils.dpToPx(this@HomeActivity, 7f)
                val unusedSpacing = DimenUtils.dpToPx(this@HomeActivity, 10f)
                val paddingInt = DimenUtils.dpToPx(this@HomeActivity, 12f)
                // The grid uses the config's header value and column count, 7 dp horizontal and
                // vertical spacing, 12 dp padding and a light gray background.
                ShotBitmapBuilder.build(
                    this@HomeActivity,
                    it.headType.headValue,
                    ShotList.shots,
                    it.columnRow.columns,
                    hSpacingInt,
                    vSpacingInt,
                    paddingInt,
                    Color.LTGRAY
                )
            }

            var photoPath = ""
            val uri = bitmap?.let {
                BitmapUtils.saveBitmap(this@HomeActivity, it) { path ->
                    photoPath = path
                }
            }
            // Tracking, watermark reapplication, opening the result screen and clearing the shots
            // happen only when saving produced a Uri.
            if (uri != null) {
                ReportManager.trackTypedEvent(2, "save_photo_ss", "type", curWatermarkType.toString())
                ReportManager.trackTypedEvent(2, "success", "photo_save", flag.toString())
                ReportManager.trackTypedEvent(
                    3,
                    "use_template_take_photo",
                    "type",
                    FilterTypes.labelOf(curWatermarkType)
                )

                // The current watermarkData is applied again after the save.
                watermarkViewModel.applyWatermark(watermarkData)

                // resultFlag is consumed here and reset, so a true value affects only this one
                // result screen.
                PhotoResultActivity.Launcher.start(this@HomeActivity, uri, resultFlag)
                resultFlag = false

                // 清空
                ShotList.shots.clear()
                // After the shots are cleared, the hint and the shot UI are refreshed so they show
                // an empty series.
                binding.shotHint.refresh()
                updateShotUi(false)
            }
        }.invokeOnCompletion {
            postDeferred()
        }
    }

    override fun onStop() {
        // Only the icon changes here, to the untinted off image, before the activity stops.
        updateFlashIcon(false, true)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        ReportManager.onEvent("main_pe_sw")
        ReportManager.onEvent("main_pe_sw", null, 1)

        // Refreshes the permission hint in case permissions changed while the screen was in the
        // background.
        updatePermissionHint()

        // With a location permission, PermissionGate runs, and both of its callbacks reapply the
        // location. Without it, the stored values are shown right away.
        if (PermissionHelper.hasPermissions(
                this@HomeActivity,
                PermissionHelper.locationPermissions
            )
        ) {
            // 定位
            PermissionGate.request(
                this@HomeActivity,
                null,
                { updateLocationWatermark() },
                { updateLocationWatermark() }
            )
        } else {
            // 没有位置权限拿缓存数据显示
            updateLocationWatermark()
        }
        // Recomputed on every resume, because isVip reads the login state each time it is read.
        binding.ivCrown.visibility = if (isVip) View.GONE else View.VISIBLE
        // Brings back the shot hint that the mode switch shows only with the camera permission.
        if (shotMode == CaptureMode.Mode_Shot && PermissionHelper.hasPermissions(
                this@HomeActivity,
                PermissionHelper.cameraPermissions
            )
        ) {
            // 恢复显示
            binding.shotHint.visibility = View.VISIBLE
        }

        if (flag) {
            flag = false
        }
    }

    /**
     * Pushes a new time into the watermark view, into the open editor's Time item and into the
     * camera overlay.
     */
    private fun updateWatermarkTime(time: Long) {
        binding.watermarkSuitView.updateTime(time)
        // The pattern depends on the type. Types 0, 2, 4 and 6 use the full weekday name, type 11
        // adds seconds, and any other type, including -1, uses the short weekday without seconds.
        // Formatting uses the default locale.
        watermarkController?.let { dialog ->
            val value = if (curWatermarkType == 2 || curWatermarkType == 0 || curWatermarkType == 4 || curWatermarkType == 6) {
                SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(time))
            } else if (curWatermarkType == 11) {
                SimpleDateFormat("yyyy/MM/dd EE HH:mm:ss").format(Date(time))
            } else {
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time))
            }
            dialog.updateItem(PropertyType.Time, value, null)
        }

        // The overlay is redrawn only once the preview is ready, so ticks that arrive earlier
        // change only the views.
        if (cameraXController.isPreviewReady()) {
            captureForeground()
        }
    }

    /**
     * Renders the foreground watermark layer into a new ARGB_8888 bitmap the size of that layer
     * and hands it to the camera as an overlay.
     */
    fun captureForeground() {
        val receiver = binding.watermarkSuitView.foregroundLayout

        // 将前景水印层绘制到 Bitmap
        val bitmap = Bitmap.createBitmap(receiver.width, receiver.height, Bitmap.Config.ARGB_8888)
        // The layer must already have a non-zero size, because Bitmap.createBitmap rejects a zero
        // width or height.
        receiver.draw(Canvas(bitmap))

        cameraXController.addBitmapFilter(bitmap)
    }

    /**
     * 更新水印位置
     */
    fun updateLocationWatermark() {
        // The three values come straight from AppPrefs. This method only copies them into the
        // watermark view.
        val locationM = settings.getPendingPath()
        val teamId = settings.getTeamId()
        val location = settings.getStoredLocation()
        binding.watermarkSuitView.updateLocation(
            teamId, locationM,
            location
        )
    }

    /**
     * This is the same page number 1 that handleAdEvent passes to AdLog.pageName.
     */
    override fun getPageType(): Int {
        return 1
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * optionsLayout is visible exactly when the camera permission is missing. takePhoto reads this
     * visibility to decide whether to capture.
     */
    fun updatePermissionHint() {
        val hasPermission =
            PermissionHelper.hasPermissions(
                this@HomeActivity,
                PermissionHelper.cameraPermissions
            )
        if (hasPermission) {
            binding.optionsLayout.visibility = View.GONE
        } else {
            binding.optionsLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Clears PaySdkManager's local data before the base class tears down.
        PaySdkManager.clearAllLocalData()
        super.onDestroy()

        // The open editor is itself the global layout listener on its root view, so it is passed
        // to removeOnGlobalLayoutListener.
        watermarkController?.let {
            it.binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        // This pairs with the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Each restart syncs the server time again, and the result reaches the watermark through
        // timeLiveData.
        HomeViewModel.instance.syncServerTime()
    }

    /**
     * Shows the ad for a scene and then clears the shared StateHolder value, so the same scene is
     * not handled twice.
     */
    override fun handleAdEvent(scene: AdScene) {
        val page = "AdShowPage:" + AdLog.pageName(1) + "，processing AD event"

        // Events that arrive while the activity is finishing or destroyed are skipped and leave
        // the state value as it is.
        if (!isDestroyed &&
            !isFinishing
        ) {
            val pageA = "AdShowPage:" + AdLog.pageName(1) + "，invoke display AD logic"

            // A listener is built only for BACK_PHOTO_RESULT_AD while
            // KEY_SHOW_AD_AFTER_FIRST_RESULT_RETURN is true, which is its default. Every other
            // scene gets null.
            val listener: AdRipperParser? =
                if (scene == AdScene.BACK_PHOTO_RESULT_AD && AppPrefs.getInstance(this).let {
                        it.getBoolean(it.KEY_SHOW_AD_AFTER_FIRST_RESULT_RETURN, true)
                    }
                ) {
                    object : AdRipperParser() {
                        /**
                         * When the parser calls logWarn, this opens the detail page and writes
                         * false to the flag, so later returns get no listener.
                         */
                        override fun logWarn(message: String?) {
                            AccountManager.toDetailPage(this@HomeActivity, "backFromResult") {
                            }
                            // 只展示一次
                            val prefs = AppPrefs.getInstance(this@HomeActivity)
                            prefs.setBoolean(prefs.KEY_SHOW_AD_AFTER_FIRST_RESULT_RETURN, false)
                        }
                    }
                } else {
                    null
                }
            AdManager.showBestAd(this, scene.key, listener)
            val pageB = "AdShowPage:" + AdLog.pageName(1) + ", AD event processed, Flag set to null"
            StateHolder.stateLiveData.value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration is needed for updateTeamVipState to receive ToggleState events.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed() {
        // In filter mode, back restores what onFilterSelect hid and leaves the activity open. Any
        // other back press is handled normally.
        if (filterMode) {
            binding.filterSelector.visibility = View.GONE
            binding.iconFour.visibility = View.GONE
            binding.tabScroller.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
            binding.takePhotoOption.binding.photoIcon.visibility = View.VISIBLE
            binding.takePhotoOption.binding.firstGroup.visibility = View.VISIBLE
            filterMode = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every ToggleState event refreshes the crown from the current login state, and the event's
     * content is not read.
     */
    @Subscribe
    fun updateTeamVipState(updateTeamVipState: ToggleState) {
        binding.ivCrown.visibility = if (isVip) View.GONE else View.VISIBLE
    }

    /**
     * 打开相册
     */
    fun openAlbum(flag: Boolean) {
        // Opens the single-image picker after the gallery permission is granted.
        PermissionHelper.requestWithRationale(
            this@HomeActivity,
            PermissionRequest(PermissionHelper.galleryPermissions, {
                // ImagePicker is configured through shared settings, so reset runs first to clear
                // values left by an earlier use before this configuration is applied.
                ImagePicker.reset()
                ImagePicker.multiSelect = false
                ImagePicker.cropEnabled = false
                ImagePicker.callback = SingleChoiceImgCallBack(this@HomeActivity, flag)
                ImagePicker.logger = { Log.d("HOME", "home picker") }
                ImagePicker.start(this@HomeActivity)
            }),
            {
                val title = getString(R.string.zsxc_app_w_p_t)
                val content = getString(2132018125, getString(R.string.zsxc_app_a_n))
                PermissionExtInfo(title, content)
            },
            false
        )
    }

    /**
     * Picker callback that opens the result screen for the first selected image. g is passed on to
     * PhotoResultActivity.
     */
    class SingleChoiceImgCallBack(val activity: HomeActivity, val g: Boolean) :
        (Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean {
        override fun invoke(context: Context, selected: List<MediaItem>, picked: MediaItem?, fromAlbum: Boolean): Boolean {
            // An empty selection does nothing. Only the first item is used.
            if (!selected.isNullOrEmpty()) {
                val file = File(selected[0].path)
                if (file.exists()) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // 图片太窄，不处理
                    if (bitmap != null && bitmap.width.toFloat() / bitmap.height.toFloat() >= 0.75f) {
                        // Only an image that exists and decodes, with a width to height ratio of
                        // at least 0.75, is opened. For example, 3000x4000 gives exactly 0.75 and
                        // is opened, while 1000x2000 gives 0.5 and is ignored.
                        PhotoResultActivity.Launcher.start(activity, Uri.fromFile(file), g)
                    }
                }
            }
            // Returns false for every input, whether or not a screen was opened.
            return false
        }
    }

    /**
     * Switches the continuous-shot controls between the in-series layout and the idle layout.
     */
    fun updateShotUi(isShoting: Boolean) {
        // While a series is running, the restore group, the shot buttons and a progress text are
        // shown. The text is formatted with the shots collected and the saved target count.
        binding.shotOption.binding.groupRestore.visibility = if (isShoting) View.VISIBLE else View.GONE
        binding.groupShotButtons.visibility = if (isShoting) View.VISIBLE else View.GONE
        binding.externalTv.visibility = if (isShoting) View.VISIBLE else View.GONE
        if (isShoting) {
            binding.externalTv.text = getString(
                2132017855,
                ShotList.shots.size.toString(),
                settings.prefs.getInt(settings.keyTempA, 10).toString()
            )
        }

        // True once the shots reach the configured target. For example, with 10 of 10 shots the
        // option text shows, and with 9 of 10 or with no config it stays hidden.
        val isContinuousProgress = ShotList.config != null
                && ShotList.shots.size >= (ShotList.config?.pictureCount ?: 0)
        binding.shotOption.binding.optionText.visibility = if (isContinuousProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Swiping between tabs is disabled while a series is running.
        binding.tabScroller.visibility = if (isShoting) View.INVISIBLE else View.VISIBLE
        binding.tabSwitch.setScrollEnable(!isShoting)

        binding.imageView.visibility = if (isShoting) View.INVISIBLE else View.VISIBLE
    }

    /**
     * These helpers take the activity explicitly instead of relying on an instance.
     */
    companion object {
        /**
         * 连拍确认弹框
         */
        internal fun showConfirmDialog(
            activity: HomeActivity,
            type: String
        ) {
            // Default texts are set first, and each type then sets its own texts and button
            // actions. For a type other than "restore" or "abandon", the dialog shows the defaults
            // and its buttons have no listeners set here.
            val dialog = ConfirmDialog(activity)

            val binding = DialogShotConfirmBinding.inflate(activity.layoutInflater)

            binding.title.text = activity.getString(2132017641)
            binding.content.text = activity.getString(2132017640)
            binding.left.text = activity.getString(2132018026)
            binding.right.text = activity.getString(2132018144)
            when (type) {
                "restore" -> {
                    binding.title.text = activity.getString(2132017641)
                    binding.content.text = activity.getString(2132017640)
                    binding.left.setOnClickListener {
                        dialog.dismiss()
                    }
                    // In "restore", confirming only resets the UI, and the collected shots are
                    // kept.
                    binding.right.setOnClickListener {
                        dialog.dismiss()
                        activity.updateShotUi(false)
                    }
                }

                "abandon" -> {
                    binding.title.text = activity.getString(2132017639)
                    binding.content.text = activity.getString(2132017638)
                    binding.left.setOnClickListener {
                        dialog.dismiss()
                    }
                    // 清空
                    binding.right.setOnClickListener {
                        // In "abandon", confirming also clears the shots and refreshes the hint,
                        // so the series starts over.
                        dialog.dismiss()
                        ShotList.shots.clear()
                        activity.binding.shotHint.refresh()
                        activity.updateShotUi(false)
                    }
                }
            }
            // The dialog must provide a content container, or the non-null assertion throws.
            dialog.contentContainer!!.addView(binding.root)
            dialog.show()
        }

        /**
         * Starts video recording after the camera, storage and audio permissions are granted.
         */
        fun startVideoRecording(activity: HomeActivity, onStart: () -> Unit) {
            // 录制时关闭水印触摸，避免录入编辑框
            activity.binding.watermarkSuitView.foregroundLayout.interactionEnabled = false

            // Watermark touch was turned off before this request, and onStopRecording turns it
            // back on. The camera request's own callback refreshes the permission hint.
            PermissionHelper.requestPermissions(
                activity,
                listOf(
                    PermissionRequest(PermissionHelper.cameraPermissions, {
                        activity.updatePermissionHint()
                    }),
                    PermissionRequest(PermissionHelper.storagePermissions),
                    PermissionRequest(PermissionHelper.audioPermissions)
                ),
                onAllGranted = {
                    activity.cameraXController.startVideoRecording { started ->
                        if (started) onStart()
                    }
                },
                rationaleProvider = { permission ->
                    val appName = activity.getString(R.string.zsxc_app_a_n)
                    val title = activity.getString(R.string.zsxc_app_t_p_t)

                    val hasCamera = PermissionHelper.cameraPermissions.any { it in permission }
                    val hasMic = PermissionHelper.audioPermissions.any { it in permission }
                    val content = when {
                        hasCamera && hasMic -> activity.getString(2132018053, appName)
                        hasCamera -> activity.getString(2132018044, appName)
                        hasMic -> activity.getString(2132018214, appName)
                        else -> ""
                    }
                    PermissionExtInfo(title, content)
                }
            )
        }

        /**
         * 设置连拍选项可见性
         */
        fun setShotControlsVisible(activity: HomeActivity, visible: Boolean) {
            // Hidden flash and settings buttons collapse with GONE, while the tab strip and
            // imageView keep their space with INVISIBLE. Tab swiping follows the same visibility.
            if (visible) {
                activity.binding.ivFlash.visibility = View.VISIBLE
                activity.binding.ivSetting.visibility = View.VISIBLE
                activity.binding.tabScroller.visibility = View.VISIBLE
                activity.binding.imageView.visibility = View.VISIBLE
            } else {
                activity.binding.ivFlash.visibility = View.GONE
                activity.binding.ivSetting.visibility = View.GONE
                activity.binding.tabScroller.visibility = View.INVISIBLE
                activity.binding.imageView.visibility = View.INVISIBLE
            }
            activity.binding.tabSwitch.setScrollEnable(visible)
        }

        /**
         * Asks for the camera and audio permissions before taking one continuous shot through
         * CaptureShotAction.
         */
        private fun requestShotPermissions(activity: HomeActivity) {
            // The camera request's callback chains into requestCameraPermissions, which asks for
            // the location permissions.
            PermissionHelper.requestPermissions(
                activity,
                listOf(
                    PermissionRequest(PermissionHelper.cameraPermissions, {
                        requestCameraPermissions(activity)
                    }),
                    PermissionRequest(PermissionHelper.audioPermissions)
                ),
                onAllGranted = {
                    CaptureShotAction(activity).invoke()
                },
                rationaleProvider = { permissions ->
                    val appName = activity.getString(R.string.zsxc_app_a_n)
                    val title = activity.getString(R.string.zsxc_app_t_p_t)

                    val hasCamera =
                        PermissionHelper.cameraPermissions.any { it in permissions }
                    val hasMic =
                        PermissionHelper.audioPermissions.any { it in permissions }
                    val content = when {
                        hasCamera && hasMic -> activity.getString(2132018053, appName)
                        hasCamera -> activity.getString(2132018044, appName)
                        hasMic -> activity.getString(2132018214, appName)
                        else -> ""
                    }
                    PermissionExtInfo(title, content)
                }
            )
        }

        /**
         * Asks for the location permissions with a rationale that has a title and empty content.
         */
        fun requestCameraPermissions(activity: HomeActivity) {
            // The first callback opens the system location source settings in a new task, and the
            // second refreshes the camera permission hint.
            PermissionHelper.requestWithRationale(
                activity,
                PermissionRequest(
                    PermissionHelper.locationPermissions,
                    {
                        // 打开定位服务设置
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        activity.startActivity(intent)
                    },
                    {
                        activity.updatePermissionHint()
                    }
                ),
                {
                    val title = activity.getString(R.string.zsxc_app_t_p_t)
                    PermissionExtInfo(title, "")
                },
                false
            )
        }

        /**
         * 合并两个图片
         */
        fun mergeBitmaps(bp1: Bitmap?, bp2: Bitmap): Bitmap? {
            // A null first bitmap gives null. Otherwise a new bitmap of bp1's size is returned,
            // and the inputs are not modified.
            if (bp1 == null) {
                return null
            }

            val overlayBitmap = Bitmap.createBitmap(
                bp1.width, bp1.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(overlayBitmap)
            // bp2 is drawn over bp1 from the top-left corner, and any part of bp2 beyond bp1's
            // size is clipped.
            canvas.drawBitmap(bp1, 0f, 0f, null)
            canvas.drawBitmap(bp2, 0f, 0f, null)
            canvas.save()
            canvas.restore()
            return overlayBitmap
        }

        /**
         * Evaluated on every read, so each gate sees the current login state.
         */
        val isVip: Boolean
            get() = AccountManager.isLoggedIn
    }

    /**
     * 更新闪光灯图标状态
     * true 表示打开闪光灯，false 表示闪光灯关闭
     */
    fun updateFlashIcon(isFlashOn: Boolean, setImag: Boolean) {
        // Both branches pick the open or closed icon from isFlashOn. The onStop path, where
        // setImag is true, removes the tint.
        if (setImag) {
            binding.ivFlash.apply {
                setImageResource(if (isFlashOn) R.drawable.shot_icon_flash_open else R.drawable.shot_icon_flash)
                imageTintList = null
            }
        } else {
            // 根据闪光灯状态更新图标
            binding.ivFlash.apply {
                setImageResource(if (isFlashOn) R.drawable.shot_icon_flash_open else R.drawable.shot_icon_flash)
                // A tap on the flash button applies an opaque gray tint.
                imageTintList = ColorStateList.valueOf(0xFF6A6A6A.toInt())
            }
        }
    }

    /**
     * Sets up a continuous-shot layout, saves it and shows it in the hint.
     */
    fun applyShotSettings(pictureCount: Int, columnRow: Int, headType: Int) {
        // columnRow and headType must be valid indexes into their enums, or values()[...] throws
        // ArrayIndexOutOfBoundsException.
        val columnRowE = ColumnRow.values()[columnRow]
        val headTypeE = HeadType.values()[headType]
        // The config is replaced, but the shots already collected are kept, so a layout change
        // during a series keeps its pictures.
        ShotList.config = ShotConfig(pictureCount, columnRowE, headTypeE)
        // Kept for the next start, where initView reads them back.
        settings.prefs.edit().putInt(settings.keyTempA, pictureCount).putInt(settings.keyColumnRow, columnRow)
            .putInt(settings.keyHeadType, headType).apply()
        // The hint grid is redrawn from the new layout, and its count shows the shots already
        // collected.
        binding.shotHint.setGrid(
            columnRowE.columns, pictureCount, headTypeE.headValue
        )

        // 更新图片计数
        binding.shotHint.setPictureCount(ShotList.shots.size)
    }
}
