/*
 * Receives a captured frame and merges it with a bitmap of the watermark foreground layer. It
 * rotates the result by the watermark's degrees and appends it to ShotList. Then, on the main
 * thread, it updates the shot UI and lights the next hint box.
 */
package app.home

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.quarolia.camera.home.HomeActivity
import imaging.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shotdata.ShotList

class ShotSaveCallback(val activity: HomeActivity) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        activity.lifecycleScope.launch {
            val bitmap = BitmapUtils.fromView(activity.binding.watermarkSuit.foregroundLayout)
            val combine = HomeActivity.mergeBitmaps(p1, bitmap)
            // If merging yields null, the frame is dropped and the UI stays unchanged.
            if (combine != null) {
                val rotateToOriginal = BitmapUtils.rotate(combine, activity.binding.watermarkSuit.degrees)
                ShotList.shots.add(rotateToOriginal)
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        activity.updateShotUi(true)
                        val shotHint = activity.binding.shotHint
                        val index = shotHint.currentIndex
                        // Boxes stop advancing at limit; e.g. limit 4 lights indices 0 to 3 only.
                        if (index < shotHint.limit) {
                            shotHint.showBox(index, true)
                            shotHint.currentIndex++
                        }
                    }
                }
            }
        }
    }
}
