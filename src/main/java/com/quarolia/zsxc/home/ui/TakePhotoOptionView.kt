package com.quarolia.zsxc.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import capture.ExportPresenter
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutTakePhotoOptionBinding
import dispatch.ClickDispatcher
import filter.FilterClickListener
import app.ui.listeners.NavigationClickListener
import listeners.ReverseClickListener
import utils.ClickUtils

class TakePhotoOptionView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val binding: LayoutTakePhotoOptionBinding

    var optionListener: ExportPresenter? = null

    val ivShutter: View
        get() = binding.ivShutter

    /**
     * The layout must be inflated into this view before bind, because bind looks up the child
     * views that the inflate adds.
     */
    init {
        View.inflate(context, R.layout.layout_take_photo_option, this)
        binding = LayoutTakePhotoOptionBinding.bind(this)
        binding.apply {
            ClickUtils.setOnClick(
                groupWatermark,
                ClickDispatcher(4, this@TakePhotoOptionView)
            )

            // shutter clicks are throttled to one per 2000 ms
            ClickUtils.setThrottledClick(2000L, ivShutter) {
               // With no optionListener set, shutter clicks are dropped silently.
               optionListener?.onShutterClick()
            }
            ClickUtils.setOnClick(groupFilter, FilterClickListener(4, this@TakePhotoOptionView))
            ClickUtils.setOnClick(groupReverse, ReverseClickListener(5, this@TakePhotoOptionView))
            ClickUtils.setOnClick(groupPhotoAlbum, NavigationClickListener(this@TakePhotoOptionView, 4))
        }
    }

}
