/*
 * Inflates the photo-capture control row and forwards clicks on its watermark, shutter, filter,
 * camera-switch and album controls to an optional PhotoOptionListener. Each click reads the
 * listener when it fires, so the listener can be set or replaced after construction. While no
 * listener is set, clicks do nothing.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutTakePhotoOptionBinding
import mode.PhotoOptionListener
import utils.ClickUtils

class TakePhotoOptionView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    companion object {
        const val INITIAL_STATE = 0
    }

    val binding: LayoutTakePhotoOptionBinding

    var optionListener: PhotoOptionListener? = null

    val ivShutter: View
        get() = binding.ivShutter

    init {
        View.inflate(context, R.layout.layout_take_photo_option, this)
        // Binds to this view itself because inflate attached the layout's views as its children.
        binding = LayoutTakePhotoOptionBinding.bind(this)
        binding.apply {
            ClickUtils.setOnClick(groupWatermark) { optionListener?.onWatermarkSelect() }

            // shutter clicks are throttled to one per 2000 ms
            ClickUtils.setThrottledClick(2000L, ivShutter) {
               optionListener?.onCaptureImage()
            }
            ClickUtils.setOnClick(groupFilter) { optionListener?.onFilterSelect() }
            ClickUtils.setOnClick(groupReverse) { optionListener?.onSwitchCamera() }
            ClickUtils.setOnClick(groupPhotoAlbum) { optionListener?.onAlbumSelect() }
        }
    }

}
