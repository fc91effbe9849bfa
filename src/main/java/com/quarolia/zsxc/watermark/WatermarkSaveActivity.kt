/*
 * Shows an image passed in the launching intent under a watermark overlay and lets the user edit,
 * save or share the result. The image Uri is read in onCreate before the base class runs; initView
 * then loads it, wires the buttons and selects the first watermark template. Tapping a watermark
 * opens a WatermarkEditDialog whose edits are written back into the overlay as they happen. A
 * shared time LiveData and two activity-result launchers push new values into both the overlay and
 * any open dialog. Each resume reloads the location shown, and each finish posts an ad state.
 */
package com.quarolia.zsxc.watermark

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.quarolia.zsxc.R
import com.quarolia.zsxc.ad.AdHomeFunctionActivity
import com.quarolia.zsxc.databinding.ActivityWatermarkSaveBinding
import com.quarolia.camera.home.HomeViewModel
import com.quarolia.zsxc.team.UploadViewModel
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ad.AdScene
import app.ad.StateHolder
import app.config.BuildConfigFlags
import app.watermark.edit.WatermarkEditDialog
import app.watermark.edit.toEditItems
import app.watermark.edit.toTemplate
import app.watermark.callbacks.ApplyWatermarkDataLambda
import app.watermark.callbacks.DialogContentFactory
import app.watermark.callbacks.WatermarkSaveActionHandler
import app.watermark.callbacks.SaveWatermarkCoroutine
import app.watermark.callbacks.SetWatermarkOffsetLambda
import app.watermark.callbacks.ShareWatermarkCoroutine
import app.watermark.callbacks.WatermarkTypeClickHandler
import geo.WatermarkItemTypes
import kotlin.jvm.internal.Ref
import gate.PermissionGate
import geo.ReportManager
import app.location.AppPrefs
import permission.PermissionExtInfo
import permission.PermissionHelper
import permission.PermissionRequest
import app.watermark.entity.FilterEntity
import app.watermark.model.WatermarkData
import util.StatusBarHeights
import watermark.PropertyType
import watermark.WatermarkInfo
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The Hilt annotation names AdHomeFunctionActivity as the base class, so the generated
 * Hilt_WatermarkSaveActivity extends it and this class extends the generated one.
 */
@AndroidEntryPoint(AdHomeFunctionActivity::class)
class WatermarkSaveActivity : Hilt_WatermarkSaveActivity() {

    /**
     * The binding is inflated on first access, so createContentView and initView work on the same
     * view tree.
     */
    val binding: ActivityWatermarkSaveBinding by lazy {
        ActivityWatermarkSaveBinding.inflate(layoutInflater)
    }
    /**
     * This is assigned in onCreate before super.onCreate, falling back to Uri.EMPTY when the extra
     * is absent, so it is never left unset once onCreate has run.
     */
    private lateinit var imageUri: Uri
    /**
     * While this is non-null, a tap on a watermark does not build a second dialog, and the time
     * observer and both result launchers forward their updates into it.
     */
    var editDialog: WatermarkEditDialog? = null
    /**
     * This stays -1 until the overlay reports a selected template; the time observer uses it to
     * choose the date pattern.
     */
    var watermarkType: Int = -1
    val watermarkViewModel: WatermarkEditViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()
    /**
     * This is set in initView from the template selected there, and the edit dialog receives it.
     */
    lateinit var watermarkData: WatermarkData

    override fun createContentView(): View {
        // FLAG_SECURE blocks screenshots and screen recording of this window unless the build flag
        // allows capture.
        if (!BuildConfigFlags.allowScreenCapture) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        return binding.root
    }

    override fun getPageType(): Int {
        return 4
    }

    override fun initView() {
        val prefs = AppPrefs.getInstance(this)
        // 是否是广告跳转过来的
        val fromAd = intent.getBooleanExtra("extra_from_ad", false)
        prefs.onEnterSavePage(this, fromAd)
        // The divider takes the status bar's height so the toolbar content starts below it.
        binding.dividerView.layoutParams.height = StatusBarHeights.getStatusBarHeight(this)
        Glide.with(this)
            .load(imageUri)
            .into(binding.watermarkSuitView.backgroundLayout as ImageView)

        binding.imageView.setOnClickListener {
            finish()
        }

        binding.thirdText.setOnClickListener {
            showSaveDialog(this)
        }

        binding.firstText.setOnClickListener(app.dialog3.ActionClickListener(5, this))

        binding.secondText.setOnClickListener(app.ui.listener.ActionClickListener(6, this))

        binding.watermarkSuitView.setOnWatermarkViewClickListener { watermarkView ->
            // Watermarks of type 5 are not opened for editing
            if (watermarkView.watermarkInfo.type == 5) {
                return@setOnWatermarkViewClickListener
            }
            // The overlay's running time is stopped before the dialog opens; the time observer
            // still updates the overlay's time.
            binding.watermarkSuitView.stopCurrentWatermarkTime()
            if (editDialog == null) {
                val watermarkInfo = watermarkView.watermarkInfo
                // The info the dialog's edits build; applied (or restored) when the dialog closes.
                val curInfo = Ref.ObjectRef<WatermarkInfo>().apply { element = watermarkInfo }
                val curType = watermarkInfo.type
                // The Time property is filled with the latest shared time value before the
                // dialog's items are built from this info.
                val timeProperty = watermarkInfo.properties?.find { it.type == PropertyType.Time }
                timeProperty?.let {
                    val timeValue = HomeViewModel.instance.timeLiveData.value
                    it.value = timeValue.toString()
                }
                // checkCallback holds the same reference that the change lambda writes, so it sees
                // the latest edited info and not the original.
                editDialog = WatermarkEditDialog(this, watermarkViewModel, SetWatermarkOffsetLambda(this)).apply {
                    checkCallback = ApplyWatermarkDataLambda(this@WatermarkSaveActivity, curInfo)
                }
                // Each change rebuilds a template from the edit items while keeping the original
                // type, then applies it to the overlay live; the last argument always returns
                // true.
                editDialog?.show2(watermarkInfo.toEditItems(), watermarkData, WatermarkTypeClickHandler(this), { items ->
                    curInfo.element = items.toTemplate(curType)
                    binding.watermarkSuitView.applyWatermarkInfo(curInfo.element)
                }, { true })
                // Direct dragging or tapping on the watermark layout is turned off while the
                // dialog is showing.
                binding.watermarkSuitView.suitBinding.watermarkLayout.interactionEnabled = false
                ReportManager.trackTypedEvent(2, "show", "page", "watermark_edit_dialog")
            }
        }

        binding.watermarkSuitView.setOnWatermarkTypeSelectedListener {
            this@WatermarkSaveActivity.watermarkType = it
        }
        // The first template must be selected before watermarkInfo is read, so that watermarkData
        // wraps the info of the template now on screen, stamped with the current time.
        binding.watermarkSuitView.selectWatermarkType(0, null)
        val info = binding.watermarkSuitView.watermarkInfo
        watermarkData = FilterEntity(info, System.currentTimeMillis())

        // The observer is tied to this activity's lifecycle and ignores times of zero or less. For
        // types 0, 2, 4 and 6 the dialog gets the full weekday name (EEEE). Any other type,
        // including -1, gets the short form (EE). Both patterns format with the default locale.
        HomeViewModel.instance.timeLiveData.observe(this) { time ->
            if (time > 0) {
                binding.watermarkSuitView.updateTime(time)
                editDialog?.also { dialog ->
                    val timeString = if (watermarkType == 2 ||
                        watermarkType == 0
                        || watermarkType == 4
                        || watermarkType == 6
                    ) {
                        SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(time))
                    } else {
                        SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time))
                    }
                    dialog.updateItem(PropertyType.Time, timeString, null)
                }
            }
        }
    }

    /** Save, once storage may be written: the merged image goes to the gallery. */
    class SaveAdClickAction(private val activity: WatermarkSaveActivity) : (List<String>) -> Unit {
        /**
         * The granted list is not read. The save coroutine runs in lifecycleScope, so it is
         * cancelled if the activity is destroyed. The ad state is set right after the launch, not
         * after the save completes.
         */
        override fun invoke(granted: List<String>) {
            activity.lifecycleScope.launch(block = SaveWatermarkCoroutine(activity))
            StateHolder.setState(AdScene.CLICK_LOCAL_RESULT_SAVE_AD)
        }
    }

    /** Share, once storage may be written. */
    class ResultDialogAction(private val activity: WatermarkSaveActivity) : (List<String>) -> Unit {
        override fun invoke(granted: List<String>) {
            // The share coroutine is launched in lifecycleScope and ends with the activity's
            // lifecycle.
            activity.lifecycleScope.launch(block = ShareWatermarkCoroutine(activity))
        }
    }

    /** The storage permission's rationale. */
    class WatermarkDialogTextProvider(private val activity: WatermarkSaveActivity) : (List<String>) -> PermissionExtInfo {
        /**
         * The title is a single string, and the message is a formatted string resource that takes
         * the app-name string as its argument.
         */
        override fun invoke(permissions: List<String>) = PermissionExtInfo(
            activity.getString(R.string.zsxc_app_w_p_t),
            activity.getString(2132018214, activity.getString(R.string.zsxc_app_a_n))
        )
    }

    companion object {
        /**
         * DialogContentFactory supplies the rationale content. WatermarkSaveActionHandler runs
         * only through onAllGranted, meaning when every storage permission has been granted.
         */
        fun showSaveDialog(activity: WatermarkSaveActivity) {
            // Storage permission, then the watermark's location is read again (through the location
            // permission) and shown.
            val request = PermissionRequest(PermissionHelper.storagePermissions)
            PermissionHelper.requestPermissions(activity, request, DialogContentFactory(activity),
                onAllGranted = WatermarkSaveActionHandler(activity))
        }
    }

    /**
     * These launchers are registered as property initialisers because the Activity Result API
     * requires registration before the activity reaches STARTED. Only RESULT_OK results are used.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
        }
    val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            // The place picked in the location list becomes the watermark's location.
            watermark.BaseWatermarkView.manualLocationEnabled = true
            // manualLocationEnabled is a shared static flag, so it affects every watermark view
            // and not only this one. A missing "poi" extra applies an empty string. The value the
            // overlay returns is what the dialog shows, so the two stay equal.
            val value = binding.watermarkSuitView.updateProperty(PropertyType.Location, it.data?.getStringExtra("poi") ?: "")
            editDialog?.updateItem(PropertyType.Location, value, null)
        }

    val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            // The text editor's result: the edited item goes into the watermark and the open dialog.
            val data = it.data
            // Nothing changes unless the editor reports "modified"; a missing type or value falls
            // back to the getIntExtra default or an empty string.
            if (data != null && data.getBooleanExtra("modified", false)) {
                val type = WatermarkItemTypes.fromValue(data.getIntExtra("type", 17))
                val value = binding.watermarkSuitView.updateProperty(type, data.getStringExtra("value") ?: "")
                editDialog?.updateItem(type, value, null)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 33 and up, the typed getParcelableExtra overload is used; older versions use the
        // untyped form. A null result becomes Uri.EMPTY.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_image", Uri::class.java)
        } else {
            intent.getParcelableExtra("extra_image")
        } ?: Uri.EMPTY
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Both callbacks given to the gate call refreshWatermarkLocation, so the result of the
        // check does not change what is refreshed. Without storage permission, the refresh runs
        // directly.
        if (PermissionHelper.hasPermissions(this, PermissionHelper.storagePermissions)) {
            PermissionGate.check(this, null, {
                refreshWatermarkLocation()
            }, {
                refreshWatermarkLocation()
            })
        } else {
            refreshWatermarkLocation()
        }
    }

    fun refreshWatermarkLocation() {
        // Values not stored yet are null.
        val pendingPath = AppPrefs.getInstance(this).getPendingPath()
        val teamId = AppPrefs.getInstance(this).getTeamId()
        val storedLocation = AppPrefs.getInstance(this).getStoredLocation()
        // All three values come from the AppPrefs singleton and are handed to the overlay
        // together, in the order team id, path, location.
        binding.watermarkSuitView.updateLocation(teamId, pendingPath, storedLocation)
    }

    /**
     * Every exit posts BACK_LOCAL_RESULT_AD, the back button included.
     */
    override fun finish() {
        // The ad state is posted before super.finish, so it is set even when the activity closes
        // through the back arrow's click listener.
        StateHolder.setState(AdScene.BACK_LOCAL_RESULT_AD)
        super.finish()
    }
}
