/*
 * Inflates the recording controls and forwards their clicks to an optional RecordOptionListener.
 * The shutter starts or stops recording depending on isRecording. Any view in the pause group
 * toggles between pause and resume and swaps the icon and label. isRecording is never written
 * here, so whoever handles the listener must keep it current; isPaused is private and cleared each
 * time a recording starts.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickUtils
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutRecordOptionBinding
import mode.RecordOptionListener

class RecordOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val binding: LayoutRecordOptionBinding
    var onRecordOptionListener: RecordOptionListener? = null
    var isRecording: Boolean = false
    private var isPaused: Boolean = false

    init {

        val inflate = inflate(context, R.layout.layout_record_option, this)
        binding = LayoutRecordOptionBinding.bind(inflate)
        ClickUtils.setGroupClick(binding.groupWatermark) { onRecordOptionListener?.onWatermarkSelect() }
        ClickUtils.setGroupClick(binding.groupSwitch) { onRecordOptionListener?.onSwitchCamera() }
        ClickUtils.setDebouncedClick(1000L, binding.ivShutter) {
            if (!isRecording) {
                // Clearing isPaused means the first pause tap of a new recording always pauses,
                // even if the previous recording ended while paused.
                isPaused = false
                onRecordOptionListener?.onStartRecording(RecordOptionResetAction(this))
            } else {
                onRecordOptionListener?.onStopRecording(RecordOptionWatermarkAction(this, context))
            }
        }
        // Every view referenced by the pause group gets the same handler, so tapping any of them
        // toggles the one shared isPaused flag.
        binding.groupPause.referencedIds.forEach { id ->
            val view = binding.groupPause.rootView.findViewById<View>(id)!!
            ClickUtils.setDebouncedClick(300L, view) {
                if (!isPaused) {
                    onRecordOptionListener?.onPauseRecording()
                    binding.startIcon.setImageResource(R.drawable.ic_resume)
                    binding.optionText.text = context.getString(R.string.continue_record)

                } else {
                    onRecordOptionListener?.onResumeRecording()
                    binding.startIcon.setImageResource(R.drawable.ic_pause)
                    binding.optionText.text = context.getString(R.string.pause_record)
                }
                // The flag flips only after the listener call and the UI change, so the branch
                // above acts on the state from before this tap.
                isPaused = !isPaused
            }
        }
    }
}
