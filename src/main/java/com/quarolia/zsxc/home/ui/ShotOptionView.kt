/*
 * Inflates the photo-shooting controls and forwards each tap to the optional ShotOptionsListener,
 * with the watermark, template, switch and restore groups each mapped to their own callback. While
 * the listener is null, every tap does nothing.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickUtils
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutShotOptionBinding
import mode.ShotOptionsListener

class ShotOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val binding: LayoutShotOptionBinding
    var onShotOptionsListener: ShotOptionsListener? = null


    init {
        val inflate = inflate(context, R.layout.layout_shot_option, this)
        binding = LayoutShotOptionBinding.bind(inflate)
        ClickUtils.setGroupClick(binding.groupWatermark) { onShotOptionsListener?.onWatermarkSelect() }
        ClickUtils.setGroupClick(binding.groupPhotoTemplate) { onShotOptionsListener?.onTypeSetting() }
        ClickUtils.setGroupClick(binding.groupSwitch) { onShotOptionsListener?.onSwitchCamera() }
        // The shutter uses a plain click listener rather than ClickUtils, so every tap calls
        // onTakeShot.
        binding.ivShutter.setOnClickListener {
            onShotOptionsListener?.onTakeShot()
        }
        ClickUtils.setGroupClick(binding.groupRestore) { onShotOptionsListener?.onCancel() }
    }
}
