/*
 * Shows a chosen image in a uCrop view and, on confirm, forwards either the original Uri or the
 * cropped result to WatermarkSaveActivity, then finishes with RESULT_OK. onCreate reads the extras
 * and picks a timestamped temp file before super.onCreate. initView then hands the source and that
 * file to the crop view. The checkbox decides whether saveCroppedImage skips cropping or writes
 * the crop to the temp file first.
 */
package com.quarolia.zsxc.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityCropBinding
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import crop.CropCheckedChangeListener
import geo.ReportManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 图片裁剪页面，基于 uCrop 裁剪选中照片后交给水印保存页面继续处理。
 *
 * 入参为源图 Uri 和广告来源标记；裁剪结果写入临时文件。
 */
class ImageCropActivity : BaseTranslateStatusBarActivity() {
    
    val binding by lazy { ActivityCropBinding.inflate(layoutInflater) }

    lateinit var fileUri: Uri

    lateinit var outputFile: File

    /**
     * Read from the "from_ad" extra and passed on unchanged as "extra_from_ad" in both forwarding
     * paths.
     */
    private var fromAd = false

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the extra is missing, Uri.EMPTY is used instead of leaving the lateinit field unset.
        fileUri = intent.getParcelableExtra<Uri>("extra_uri") ?: Uri.EMPTY
        fromAd = intent.getBooleanExtra("from_ad", false)
        val applicationContext = applicationContext
        // These lateinit fields are read by initView, so they are assigned here first.
        val folder = File(externalCacheDir ?: filesDir, "wmCamera").let { dir ->
            if (!dir.exists() || dir.isFile) {
                dir.deleteOnExit()
                dir.mkdirs()
            }
            // If the folder still does not exist after mkdirs, the temp file goes into filesDir.
            if (dir.exists()) dir else applicationContext.filesDir
        }
        val stamp =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())
        // The timestamp has millisecond precision, so each opening of the page gets its own temp
        // file.
        outputFile = File(folder, stamp + ".tmp")
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.toolbar.apply {
            updateStatusBarHeight()
            setTitle(getString(R.string.crop))
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.defaultFromStyle(1))
        }
        binding.checkBox.setOnCheckedChangeListener(CropCheckedChangeListener(this))
        binding.titleText.setOnClickListener {
            saveCroppedImage(binding.checkBox.isChecked)
        }
        // The crop view reads the source Uri and writes its result to the temp file's Uri.
        binding.cropView.cropImageView.setImageUri(fileUri, Uri.fromFile(outputFile))
    }

    /**
     * 跳过裁切时直接用原图进入水印保存页面，否则先裁切保存再进入。
     *
     * @param cropChecked 是否直接跳过裁切
     */
    fun saveCroppedImage(cropChecked: Boolean) {
        // Skipping forwards the source Uri as it is, and no temp file is written.
        if (cropChecked) {
            startActivity(Intent(this, WatermarkSaveActivity::class.java).apply {
                putExtra("extra_image", fileUri)
                putExtra("extra_from_ad", fromAd)
            })
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            postRefresh()
            // The PNG format ignores the quality value, so 100 has no effect on the output.
            binding.cropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100,
                object : BitmapCropCallback {
                    override fun onCropSuccess(uri: Uri, width: Int, height: Int, a: Int, b: Int) {
                        postDeferred()
                        startActivity(Intent(this@ImageCropActivity, WatermarkSaveActivity::class.java).apply {
                            putExtra("extra_image", uri)
                            putExtra("extra_from_ad", fromAd)
                        })
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    // On failure the page stays open with no result set, so the user can try
                    // again.
                    override fun onCropFailure(throwable: Throwable) {
                        postDeferred()
                        Toast.makeText(this@ImageCropActivity, R.string.crop_image_failed, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page logs another show event.
        ReportManager.trackTypedEvent(2, "show", "page", "crop_page")
    }

    companion object {
    }
}
