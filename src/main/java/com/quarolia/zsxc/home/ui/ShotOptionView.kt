package com.quarolia.zsxc.home.ui

import actions.ViewClickAction
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listeners.RouterClickAction
import app.util2.ViewClickBinder
import click.ClickUtils
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutShotOptionBinding
import app.ui.listener.DialogClickListener
import handlers.ToggleClickListener
import option.ShotOptionsListener

/**
 * Photo controls bar. Each group forwards its clicks to a handler built from a numeric code and
 * this view.
 */
class ShotOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutShotOptionBinding
    var onShotOptionsListener: ShotOptionsListener? = null


    init {
        val inflate = inflate(context, R.layout.layout_shot_option, this)
        binding = LayoutShotOptionBinding.bind(inflate)
        ClickUtils.setGroupClick(binding.groupWatermark, ViewClickAction(3, this))
        ClickUtils.setGroupClick(binding.groupPhotoTemplate, DialogClickListener(4, this))
        ClickUtils.setGroupClick(binding.groupSwitch, ToggleClickListener(6, this))
        // The shutter calls the listener directly; taps do nothing until onShotOptionsListener is
        // set.
        ViewClickBinder.bind(binding.ivShutter) {
            onShotOptionsListener?.onShutterClick()
        }
        ClickUtils.setGroupClick(binding.groupRestore, RouterClickAction(4, this))
    }
}
