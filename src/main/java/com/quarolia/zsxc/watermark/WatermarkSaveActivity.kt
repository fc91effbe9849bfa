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

@AndroidEntryPoint(AdHomeFunctionActivity::class)
class WatermarkSaveActivity : Hilt_WatermarkSaveActivity() {

    val binding: ActivityWatermarkSaveBinding by lazy {
        ActivityWatermarkSaveBinding.inflate(layoutInflater)
    }
    private lateinit var imageUri: Uri
    private var editDialog: WatermarkEditDialog? = null
    var watermarkType: Int = -1
    val watermarkViewModel: WatermarkEditViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()
    lateinit var watermarkData: WatermarkData

    override fun createContentView(): View {
        // FLAG_SECURE blocks screenshots and hides the content in the recents view.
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
        val prefs = AppPrefs.factory.getInstance(this)
        val fromAd = intent.getBooleanExtra("extra_from_ad", false)
        // This throws if no prefs instance is available.
        prefs!!.onEnterSavePage(this, fromAd)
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

        binding.firstText.setOnClickListener {
            PermissionHelper.requestPermissions(this, PermissionRequest(PermissionHelper.storagePermissions) {
                PermissionExtInfo(
                    getString(R.string.zsxc_app_w_p_t),
                    getString(2132018214, getString(R.string.zsxc_app_a_n))
                )
            }) {
                lifecycleScope.launch {
                    // Once storage permission is granted, the same Uri is returned to the caller
                    // under "extra_image" with RESULT_OK.
                    setResult(RESULT_OK, Intent().putExtra("extra_image", imageUri))
                    finish()
                }
                StateHolder.post(AdScene.CLICK_LOCAL_RESULT_SAVE_AD)
            }
        }

        binding.secondText.setOnClickListener {
            PermissionHelper.requestPermissions(this, PermissionRequest(PermissionHelper.storagePermissions) {
                PermissionExtInfo(
                    getString(R.string.zsxc_app_w_p_t),
                    getString(2132018214, getString(R.string.zsxc_app_a_n))
                )
            }) {
                lifecycleScope.launch {
                    // The image is opened with ACTION_VIEW rather than a send chooser.
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = imageUri
                    }
                    shareLauncher.launch(shareIntent)
                }
            }
        }

        binding.watermarkSuitView.setOnWatermarkViewClickListener { watermarkView ->
            // Watermarks of type 5 are not opened for editing
            if (watermarkView.watermarkInfo.type == 5) {
                return@setOnWatermarkViewClickListener
            }
            binding.watermarkSuitView.stopCurrentWatermarkTime()
            // The dialog is built only while editDialog is null, so a click while one is held does
            // nothing.
            if (editDialog == null) {
                val watermarkInfo = watermarkView.watermarkInfo
                var curInfo: WatermarkInfo? = watermarkInfo
                // The type is captured at open time, so the hide callback keeps targeting this
                // watermark after checkCallback swaps in newer info.
                var curType = watermarkInfo.type
                // The time property is seeded with the current shared clock value before the
                // dialog reads the items.
                val timeProperty = watermarkInfo.properties?.find { it.type == PropertyType.Time }
                timeProperty?.let {
                    val timeValue = HomeViewModel.getInstance().timeLiveData.value
                    it.value = timeValue.toString()
                }
                editDialog = WatermarkEditDialog(this, watermarkViewModel) {
                    binding.watermarkSuitView.setWatermarkOffset(it)
                }.apply {
                    checkCallback = { info ->
                        curInfo = info
                        binding.watermarkSuitView.applyWatermarkInfo(info)
                    }
                }
                editDialog?.show2(toEditItems(curInfo!!), watermarkData, {
                    watermarkType = it
                }, { hiddenItems ->
                    binding.watermarkSuitView.setWatermarkHideView(curType, hiddenItems)
                }, {
                    binding.watermarkSuitView.setWatermarkSceneInfo(it)
                })
                // Watermark dragging and clicks on the suit view stay disabled while the dialog is
                // open.
                binding.watermarkSuitView.suitBinding.watermarkLayout.interactionEnabled = false
                ReportManager.trackTypedEvent(2, "show", "page", "watermark_edit_dialog")
            }
        }

        binding.watermarkSuitView.setOnWatermarkTypeSelectedListener {
            this@WatermarkSaveActivity.watermarkType = it
        }
        // The initial type 0 must be selected first, so that watermarkData snapshots that layout's
        // info.
        binding.watermarkSuitView.selectWatermarkType(0, null)
        val info = binding.watermarkSuitView.watermarkInfo
        watermarkData = FilterEntity(info, System.currentTimeMillis())

        HomeViewModel.getInstance().timeLiveData.observe(this) { time ->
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

    private fun showSaveDialog(activity: WatermarkSaveActivity) {
        val request = PermissionRequest(PermissionHelper.storagePermissions, { deniedList ->
            PermissionExtInfo(
                activity.getString(R.string.zsxc_app_w_p_t),
                activity.getString(2132018214, activity.getString(R.string.zsxc_app_a_n))
            )
        }, { deniedList ->
            PermissionExtInfo(
                activity.getString(R.string.zsxc_app_w_p_t),
                activity.getString(2132018214, activity.getString(R.string.zsxc_app_a_n))
            )
        })
        PermissionHelper.requestPermissions(activity, request) {
            activity.refreshWatermarkLocation()
        }
    }

    /**
     * These launchers are registered as property initialisers because the Activity Result API
     * requires registration before the activity reaches STARTED. Their results are only checked
     * for RESULT_OK and then dropped.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
        }
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
        }

    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // imageUri must be set before super.onCreate, because initView loads it and reading an
        // unset lateinit throws. A missing extra falls back to Uri.EMPTY rather than null. From
        // TIRAMISU the typed getParcelableExtra overload is used.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_image", Uri::class.java)
        } else {
            intent.getParcelableExtra("extra_image")
        } ?: Uri.EMPTY
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // With storage permission granted, the location is refreshed whichever way the gate
        // resolves. Without it, the location is refreshed directly.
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
        // If no prefs instance exists, all three values are null and updateLocation receives
        // nulls.
        val pendingPath = AppPrefs.factory.getInstance(this)?.pendingPath
        val teamId = AppPrefs.factory.getInstance(this)?.teamId
        val storedLocation = AppPrefs.factory.getInstance(this)?.storedLocation
        binding.watermarkSuitView.updateLocation(teamId, pendingPath, storedLocation)
    }

    /**
     * Every exit posts BACK_LOCAL_RESULT_AD, including the back button and the save path, which
     * also posts CLICK_LOCAL_RESULT_SAVE_AD.
     */
    override fun finish() {
        StateHolder.post(AdScene.BACK_LOCAL_RESULT_AD)
        super.finish()
    }
}
