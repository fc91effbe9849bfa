/*
 * Receives the bitmap Glide decodes for a BrandWatermarkView and sizes the brand image view
 * against the view's recorded initial size. It then swaps the placeholder for the image, posts a
 * loaded AdEventListener on the default EventBus and calls postDeferred on a hosting BaseActivity.
 */
package watermark

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.product.base.BaseActivity

class BrandImageTarget(private val watermarkView: BrandWatermarkView) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        with(watermarkView) {
            binding.brandIm.visibility = View.VISIBLE
            // Scale the image down when it is larger than the initial watermark size.
            if (initWidth < bitmap.width || initHeight < bitmap.height) {
                // Landscape images scale to half the initial width, and all others, squares
                // included, to 80% of the initial height; for example, initWidth 400 and a
                // 1000x500 bitmap give scale 0.2 and a 200x100 view.
                if (bitmap.width > bitmap.height) {
                    val newScale = initWidth * 0.5f / bitmap.width
                    binding.brandIm.layoutParams.apply {
                        width = (newScale * bitmap.width).toInt()
                        height = (newScale * bitmap.height).toInt()
                    }
                } else {
                    // For example, initHeight 300 and a 600x900 bitmap give scale about 0.267, so
                    // the view is 160 wide and 240 high.
                    val newScale = initHeight * 0.8f / bitmap.height
                    binding.brandIm.layoutParams.apply {
                        height = (newScale * bitmap.height).toInt()
                        width = (newScale * bitmap.width).toInt()
                    }
                }
            } else {
                // Images that fit within the initial size keep their pixel dimensions.
                binding.brandIm.layoutParams.apply {
                    height = bitmap.height
                    width = bitmap.width
                }
            }
            binding.selectIm.visibility = View.GONE
            binding.brandIm.setImageBitmap(bitmap)
            org.greenrobot.eventbus.EventBus.getDefault().post(AdEventListener().apply {
                loaded = true
            })
            (context as? BaseActivity)?.postDeferred()
        }
    }

    /**
     * Clearing leaves the view as it is and only asks the hosting activity to refresh.
     */
    override fun onLoadCleared(drawable: Drawable?) {
        (watermarkView.context as? BaseActivity)?.postRefresh()
    }
}
