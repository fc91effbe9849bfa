/*
 * Shows a captured media result full screen, sizes two image views to the media's aspect ratio and
 * offers a share action. HomeActivity opens it through start, which passes the uri and an ad flag
 * as extras. initView reads them back, wires the clicks, decodes only the media bounds and loads
 * the image with Glide. Finishing sets the ad state holder to the back-from-result scene, and
 * every resume logs a page-show event.
 */
package com.quarolia.zsxc.photo

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.product.base.BaseTranslateStatusBarActivity
import com.product.base.R
import com.quarolia.zsxc.databinding.ActivityTakePhotoResultBinding
import com.quarolia.camera.home.HomeActivity
import account.AccountManager
import app.ad.AdScene
import app.ad.StateHolder
import app.location.AppPrefs
import geo.ReportManager
import app.photo.result.ResultAdClickHandler
import util.StatusBarHeights
import app.util.setSafeClickListener as setOnClick
import java.io.File

class PhotoResultActivity : BaseTranslateStatusBarActivity() {

    companion object Launcher {
        const val DEFAULT_VALUE=0;

        /**
         * The extra keys "photo_uri" and "from_ad" must match the ones initView reads back.
         */
        fun start(context: HomeActivity, imageUri: Uri, fromAd: Boolean) {
            val intent = Intent(context, PhotoResultActivity::class.java).apply {
                putExtra("photo_uri", imageUri)
                putExtra("from_ad",fromAd)
            }
            context.startActivity(intent)
        }
    }

    val binding by lazy {
        ActivityTakePhotoResultBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        AppPrefs.getInstance(this)

        // 是否是广告跳转过来的
        intent.getBooleanExtra("from_ad",false)

        // Without a uri, the rest of setup is skipped and the views keep their layout defaults.
        val imageUri = intent.getParcelableExtra<Uri?>("photo_uri") ?: return
        val imageHeight = StatusBarHeights.getStatusBarHeight(this)
        // Sizes the spacer view to the status bar height so the content starts below the bar.
        binding.viewStatusBar.layoutParams.height = imageHeight

        binding.imageOne.setOnClickListener {
            finish()
        }

        // The flag is hidden for VIP accounts, and its clicks go to ResultAdClickHandler.
        binding.tvTopVipFlag.visibility = if (AccountManager.isVip()) View.GONE else View.VISIBLE
        binding.tvTopVipFlag.setOnClick (ResultAdClickHandler(this))

        val widthStart = getString(com.quarolia.zsxc.R.string.str_result_top_vip_flag_text)
        val spannable = SpannableString(widthStart)
        try {
            // The span end is exclusive, so indices 2 to 5 (four characters) turn yellow. A string
            // shorter than 6 characters throws, the catch swallows it, and titleText keeps its
            // layout text.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFF752")),2, 6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 第2至6个字符变成黄色
            binding.titleText.text = spannable

        } catch (e: Exception) {
        }


        /**
         * 分享
         */
        binding.clShare.setOnClick {
            ReportManager.trackTypedEvent(2, "click", "btn", "ck_share_on_photo_result")
            // content 类型且 MIME 以 video 开头时按视频分享，否则按图片分享
            val isVideo = imageUri.scheme == "content" &&
                contentResolver.getType(imageUri)?.startsWith("video") == true
            try {
                // A file:// uri may not leave the app (Android 7+), so a file goes out through the app's FileProvider.
                val shareUri = if (imageUri.scheme == "file") {
                    // getUriForFile throws if no provider with this authority covers the path, and
                    // the catch below absorbs that.
                    FileProvider.getUriForFile(this, "$packageName.XuanhuFileProvider", File(imageUri.path!!))
                } else imageUri
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = contentResolver.getType(shareUri) ?: if (isVideo) "video/*" else "image/*"
                // Lets the receiving app read the content uri it is handed.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_to)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val layoutParamsTwo: ConstraintLayout.LayoutParams =
            binding.imageTwo.layoutParams as ConstraintLayout.LayoutParams
        val layoutParamsThree: ConstraintLayout.LayoutParams =
            binding.imageThree.layoutParams as ConstraintLayout.LayoutParams

        val dimensions = try {
            val options = BitmapFactory.Options().apply {
                // Only outWidth and outHeight are filled, so no bitmap memory is allocated.
                inJustDecodeBounds = true
            }
            // 打开输入流读取尺寸
            contentResolver.openInputStream(imageUri).use {
                BitmapFactory.decodeStream(it, null, options)
            }
            // Each non-positive side falls back on its own, while any exception replaces both
            // sides with 1080x1440.
            val width = if (options.outWidth > 0) options.outWidth else 1080
            val height = if (options.outHeight > 0) options.outHeight else 1440
            width to height
        } catch (e: Exception) {
            1080 to 1440
        }

        // 使用从内容URI获取的尺寸或默认尺寸
        var imgWidth = dimensions.first
        var imgHeight = dimensions.second


        // 设置宽高比
        layoutParamsTwo.dimensionRatio = "$imgWidth:$imgHeight"
        layoutParamsThree.dimensionRatio = layoutParamsTwo.dimensionRatio

        // Wider media is limited by a width percentage. Tall and square media take the height
        // branch. imageThree gets 0.97 against 0.9, so it is slightly larger than imageTwo.
        if (imgWidth > imgHeight) {
            layoutParamsTwo.matchConstraintPercentWidth = 0.9f
            layoutParamsThree.matchConstraintPercentWidth = 0.97f
        } else {
            layoutParamsTwo.matchConstraintPercentHeight = 0.9f
            layoutParamsThree.matchConstraintPercentHeight = 0.97f
        }

        // The params are assigned back so the modified constraints are applied to the views.
        binding.imageTwo.layoutParams = layoutParamsTwo
        binding.imageThree.layoutParams = layoutParamsThree

        // Only imageTwo gets the picture; imageThree is only sized.
        Glide.with(this).load(imageUri).into(binding.imageTwo)
    }


    override fun finish() {
        super.finish()
        // Records the ad scene for leaving this result screen.
        StateHolder.setState(AdScene.BACK_PHOTO_RESULT_AD)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every return to the foreground, including coming back from the share chooser.
        ReportManager.trackTypedEvent(2, "show", "page", "photo_result_page")
    }
}
