/*
 * Switches a recording option view into its watermark look: the template icon, watermark text and
 * keep icon appear, the watermark group shows, the pause and switch groups hide, and the view's
 * recording flag is flipped.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.view.View
import com.quarolia.zsxc.R

class RecordOptionWatermarkAction(val view: RecordOptionView, val context: Context) :(String)->Unit {

    override fun invoke(path: String) {
        view.binding.apply {
            startIcon.setImageResource(R.drawable.icon_template_light)
            optionText.text = context.getString(R.string.record_watermark_text)
            endIcon.setImageResource(R.drawable.icon_keep_light)
            groupWatermark.visibility = View.VISIBLE
            groupPause.visibility = View.GONE
            groupSwitch.visibility = View.GONE
        }

        // toggle state
        view.isRecording = !view.isRecording
    }
}
