/*
 * Opens the image crop screen for a picked media item and marks the home activity's flag before
 * doing so. The media's uri and the fromAd setting travel as intent extras, and the context is
 * cast to Activity to start the screen for a result. A null media or uri starts nothing, but the
 * method still returns true.
 */
package com.quarolia.camera.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.quarolia.zsxc.crop.ImageCropActivity
import media.MediaItem

class CropLauncher(
    private val activity: HomeActivity,
    private val fromAd: Boolean
) : (Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean {
    override fun invoke(
        context: Context,
        medias: List<MediaItem>,
        media: MediaItem?,
        startAdHomeMediaPick: Boolean
    ): Boolean {
        activity.flag = true
        media?.uri?.let { uri ->
            val cropActivity = context as Activity
            val intent = Intent(cropActivity, ImageCropActivity::class.java)
            intent.putExtra("extra_uri", uri)
            intent.putExtra("from_ad", fromAd)
            cropActivity.startActivityForResult(intent, 273)
        }
        return true
    }
}
